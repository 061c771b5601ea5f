package di

/** The application component under the name BootReceiver uses. */
typealias AppComponent = app.peach.tasks.AppComponent
