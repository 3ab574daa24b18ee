package app.video.composition;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * One step of the editor's render chain. OperationChain creates each operation once, binds it to
 * the editor's state and links the operations in stack order: one chain for the preview, one for
 * the export. Rendering the head of a chain runs every operation of it in that order. An operation
 * whose output went stale flags itself dirty, which tells the chain to render again.
 */
public abstract class RoxOperation {

    public interface OperationListener {
        void onOperationChanged(RoxOperation operation);
    }

    private StateHandler stateHandler;
    private OperationListener callback;
    private boolean headlessRendered;
    private RoxOperation nextOperation;
    private RoxOperation nextExportOperation;

    public void bindStateHandler(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public void setCallback(OperationListener callback) {
        this.callback = callback;
    }

    /** Set when the chain renders without a view, as the export does. */
    public void setHeadlessRendered(boolean headlessRendered) {
        this.headlessRendered = headlessRendered;
    }

    public boolean isHeadlessRendered() {
        return headlessRendered;
    }

    public void setNextOperation(RoxOperation operation) {
        nextOperation = operation;
    }

    public void setNextExportOperation(RoxOperation operation) {
        nextExportOperation = operation;
    }

    /** The last operation of the preview chain that starts here. */
    public RoxOperation last() {
        RoxOperation operation = this;
        while (operation.nextOperation != null) {
            operation = operation.nextOperation;
        }
        return operation;
    }

    /** The last operation of the export chain that starts here. */
    public RoxOperation lastAtExport() {
        RoxOperation operation = this;
        while (operation.nextExportOperation != null) {
            operation = operation.nextExportOperation;
        }
        return operation;
    }

    /** Runs this operation and the ones after it: the preview chain when peek is set, else the export chain. */
    public void render(boolean peek) {
        for (RoxOperation operation = this; operation != null;
             operation = peek ? operation.nextOperation : operation.nextExportOperation) {
            operation.doOperation(peek);
        }
    }

    /** This operation's pass; peek is set for the preview. */
    protected abstract void doOperation(boolean peek);

    /** Tells the chain that this operation's output is stale, so that it renders again. */
    public void flagAsDirty() {
        if (callback != null) {
            callback.onOperationChanged(this);
        }
    }

    /** Frees what the operation holds in the GL context; the chain calls it when the context goes. */
    public void releaseGlContext() {
    }
}
