package app.util

/** The connectivity checks under the name the rail code uses (see network.NetworkUtils). */
typealias NetworkUtils = network.NetworkUtils
