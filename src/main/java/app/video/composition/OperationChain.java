/*
 * Builds and holds two linked chains of RoxOperation instances from arrays of operation classes: a
 * preview chain and an export chain. chainOperations creates each class at most once, caches it,
 * and registers it with the state handler's event dispatcher. The GL release and rebound callbacks
 * then unregister and re-register every cached instance. render runs one chain head, chosen by
 * flag, and any operation change is passed on to the optional ReadyListener.
 */
package app.video.composition;

import java.util.LinkedHashMap;
import java.util.Map;

import render.core.gl.GlReleaseListener;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public final class OperationChain extends GlReleaseListener implements RoxOperation.OperationListener {
  public final StateHandler stateHandler;
  public final boolean headlessRendered;
  /**
   * Holds one instance per operation class, shared by both chains. Insertion order is creation
   * order, and onRebound and onRelease visit the operations in that order.
   */
  public final Map<Class<? extends RoxOperation>, RoxOperation> operations = new LinkedHashMap();
  public RoxOperation mainOperation;
  public RoxOperation exportOperation;

  public OperationChain.ReadyListener readyListener;

  /**
   * Rebuilds one chain in array order. The head is cleared, then each operation is appended after
   * the current tail. For [A, B, C], A becomes the head, B is attached to A's last(), then C is
   * attached to the last() of that chain.
   */
  public final void chainOperations(Class<? extends RoxOperation>[] operations, boolean forExport) {
    try {
      if (forExport) {
        this.exportOperation = null;
      } else {
        this.mainOperation = null;
      }

      for (Class<? extends RoxOperation> clazz : operations) {
        RoxOperation operation = this.operations.get(clazz);
        if (operation == null) {
          operation = (RoxOperation) clazz.newInstance();
          operation.bindStateHandler(this.stateHandler);
          operation.setCallback((RoxOperation.OperationListener) this);
          operation.setHeadlessRendered(this.headlessRendered);
          // An operation is registered with the event dispatcher only when first created. onRebound
          // registers all operations again, and onRelease unregisters them.
          this.stateHandler.getEventDispatcher().onAddState(operation);
          this.operations.put(clazz, operation);
        }

        if (forExport) {
          RoxOperation tmp2 = this.exportOperation;
          if (tmp2 != null) {
            tmp2.lastAtExport().setNextExportOperation((RoxOperation) operation);
            // The existing head is kept, so only the array's first class ends up in
            // exportOperation.
            operation = tmp2;
          }

          this.exportOperation = operation;
        } else {
          RoxOperation tmp = this.mainOperation;
          if (tmp != null) {
            tmp.last().setNextOperation(operation);
            operation = tmp;
          }

          this.mainOperation = operation;
        }
      }
    } catch (Throwable throwable) {
      // The throw keyword is there only for flow analysis; rethrow itself throws the original
      // throwable unchanged.
      throw rethrow(throwable);
    }

  }

  @Override
  public void onRebound() {
    super.onRebound();
    for (Map.Entry<Class<? extends RoxOperation>, RoxOperation> entry : this.operations.entrySet()) {
      StateHandler handler = this.stateHandler;
      Object value = entry.getValue();
      handler.getEventDispatcher().onAddState(value);
    }

  }

  @Override
  public void onRelease() {
    // Each operation's own onRelease runs before it is removed from the dispatcher.
    for (Map.Entry<Class<? extends RoxOperation>, RoxOperation> entry : this.operations.entrySet()) {
      ((RoxOperation) entry.getValue()).onRelease();
      StateHandler handler = this.stateHandler;
      Object value = entry.getValue();
      handler.getEventDispatcher().onRemoveState(value);
    }

  }

  @Override
  public void onOperationChanged(RoxOperation operation) {
    // The changed operation is not inspected, so a change in either chain triggers onReady.
    // Nothing happens when no listener is set.
    OperationChain.ReadyListener listener = this.readyListener;
    if (listener != null) {
      listener.onReady();
    }

  }

  /**
   * Passing true renders the preview chain and false renders the export chain. Neither chain
   * stands in for the other, so the exception below is thrown when the chosen head is null, even
   * if the other chain exists.
   */
  public final void render(boolean peek) {
    RoxOperation operation;
    if (peek) {
      operation = this.mainOperation;
      if (operation != null) {
        operation.render(true);
        return;
      }
    } else {
      operation = this.exportOperation;
      if (operation != null) {
        operation.render(false);
        return;
      }
    }
    String message = "Operator can't render, because it has no Operations";
    throw new RuntimeException(message);
  }

  public OperationChain(StateHandler stateHandler, boolean headlessRendered, int flags) {

    // The bit with value 2 in flags forces headlessRendered to false; otherwise the argument is
    // kept. Flags 3 gives 3 & 2 = 2, so the result is false; flags 1 gives 0, so the passed value
    // is kept.
    this(stateHandler, (flags & 2) != 0 ? false : headlessRendered);
  }

  public interface ReadyListener {
    void onReady();
  }

  public OperationChain(StateHandler stateHandler, boolean headlessRendered) {
    super();
    this.stateHandler = stateHandler;
    this.headlessRendered = headlessRendered;
  }

  // Rethrows any throwable (e.g. checked reflection exceptions) without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so the unchecked cast lets a checked
    // exception pass through without a throws clause.
    throw (T) thrown;
  }
}
