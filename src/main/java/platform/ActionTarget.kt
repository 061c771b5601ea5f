package platform

/** What a HostView action applies to. */
interface ActionTarget
