#!/bin/sh
# Builds the stand-ins for the native libraries MainApp loads (libopenconnect.so, libstoken.so)
# from the C files next to this script. Usage: build.sh [outdir]  (default: target/native)
# Put outdir on java.library.path (e.g. -Djava.library.path=target/native) when running the app.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=${1:-$HERE/../../target/native}
mkdir -p "$OUT"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")
fi
INC="-I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
for lib in openconnect stoken; do
    gcc -shared -fPIC -O2 $INC -o "$OUT/lib$lib.so" "$HERE/$lib.c"
done
echo "built $OUT/libopenconnect.so $OUT/libstoken.so"
