package app.network

/** A module instance AppComponent is built with; its bindings live in AppComponent's providers. */
class NetworkModule
