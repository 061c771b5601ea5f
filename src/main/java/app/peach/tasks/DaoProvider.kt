/*
 * Holds five ComponentProviders, numbered 0 to 4, that share this object and its container.
 * createDao pulls the database from container.database and collects its profile, connection,
 * server and settings DAOs into one DaoContainer.
 */
package app.peach.tasks

import H2.e_2
import K2.GeneratedComponent
import com.valtavo.peach.db.data.MainDatabase
import core.DaoContainer

class DaoProvider(val container: AppComponent, retainedComponent: RetainedComponent) : e_2, GeneratedComponent {
    val providerOne = ComponentProvider<Any>(container, this, 0)
    val providerTwo = ComponentProvider<Any>(container, this, 1)
    val providerThree = ComponentProvider<Any>(container, this, 2)
    val providerFour = ComponentProvider<Any>(container, this, 3)
    val providerFive = ComponentProvider<Any>(container, this, 4)

    companion object {
        @JvmStatic
        fun createDao(provider: DaoProvider): DaoContainer {
            val container = provider.container
            // The database is fetched again for each DAO, so the four DAOs share one instance only
            // if container.database returns the same object every time.
            val profileDao = (container.database.get() as MainDatabase).profileDao()
            bridge.DaggerPreconditions.checkNotNullFromProvides(profileDao)
            val connectionDao = (container.database.get() as MainDatabase).connectionDao()
            bridge.DaggerPreconditions.checkNotNullFromProvides(connectionDao)
            val serverDao = (container.database.get() as MainDatabase).serverDao()
            bridge.DaggerPreconditions.checkNotNullFromProvides(serverDao)
            val settingsDao = (container.database.get() as MainDatabase).settingsDao()
            bridge.DaggerPreconditions.checkNotNullFromProvides(settingsDao)
            return DaoContainer(profileDao, connectionDao, serverDao, settingsDao)
        }
    }
}
