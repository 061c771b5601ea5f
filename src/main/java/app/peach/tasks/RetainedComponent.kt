package app.peach.tasks

/** The component that lives as long as one activity's retained state; it shares the app's services. */
class RetainedComponent(val container: AppComponent)
