package di

import provision.InstanceProvider

/** A provider that builds a new instance of one class on every get(). */
interface InstanceFactory : InstanceProvider
