/*
 * Dispatches lifecycle events to BillingClientLifecycle: ON_CREATE to create, ON_DESTROY to
 * destroy, ON_RESUME to resume, and ignores all other events. When a MethodCallsLogger is given,
 * each call runs only if approveCall accepts that method name with call type 1.
 */
package com.lannera.lostweigh.womenworkout.ui.iap;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingClientLifecycle_LifecycleAdapter implements GeneratedAdapter  {
  public final BillingClientLifecycle receiver;

  public BillingClientLifecycle_LifecycleAdapter(BillingClientLifecycle receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass is ignored because the receiver has no ON_ANY handler.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("create", 1)) {
        receiver.create();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("destroy", 1)) {
        receiver.destroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("resume", 1)) {
        receiver.resume();
      }
      return;
    }
  }
}
