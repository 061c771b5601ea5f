package core

/** Implemented by the application component: MainApp checks its component is one. */
interface MainAppInjector
