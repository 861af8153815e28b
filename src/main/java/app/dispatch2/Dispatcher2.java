/*
 * Contract for handing an event and its transport context off for dispatch, with a callback.
 */
package app.dispatch2;

import callbacks.ScheduleCallback;

import runtime.EventInternal;
import runtime.TransportContext;

public interface Dispatcher2 {
  void dispatch(TransportContext context, EventInternal event, ScheduleCallback logEventDispatchListener);
}
