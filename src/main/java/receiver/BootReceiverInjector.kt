package receiver

/** Implemented by the application component: BootReceiver gets its dependency through it. */
interface BootReceiverInjector
