package app.target

/** What an app.dispatch3.Dispatcher2 dispatches to. */
interface DispatchTarget
