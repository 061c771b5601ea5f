package app.vpn.state

/** The screens the rail can show. */
enum class Screen {
    Home,
    Locations,
    Settings,
    Profile,
}
