// Stands in for Ktor's Android engine (io.ktor.client.engine.android.Android, not served by the
// registry): the client runs on Ktor's CIO engine instead.
package io.ktor.client.engine.android

typealias Android = io.ktor.client.engine.cio.CIO
