package dependency

/** What BootReceiver receives from the application component: the app's preferences store. */
class ReceiverDependency(val preferences: Any?)
