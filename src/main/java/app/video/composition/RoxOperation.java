package app.video.composition;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;
import app.model.rect.RectEditor;
import app.model.rect.RectInfo;
import app.model.rect.Request;
import app.model.rect.RequestResult;
import app.model.rect.SourceHolder;
import app.video.gl.GlTexture;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.SourceResultI;

/**
 * One step of the editor's render chain. OperationChain creates each operation once, binds it to
 * the editor's state and links the operations in stack order: one chain for the preview, one for
 * the export. Rendering a chain asks its last operation for a result; each operation asks the one
 * before it for its source (a request for a region of the image), so the request travels to the
 * head of the chain and the results come back through every operation. An operation whose output
 * went stale flags itself dirty, which tells the chain to render again.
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
    private RoxOperation previousOperation;
    private RoxOperation previousExportOperation;

    /** Whether the last result may be handed out again for an equal request while nothing changed. */
    protected boolean canCache = true;
    private boolean dirty = true;
    private boolean isSetup = false;
    private Request cachedRequest;
    private GlTexture cachedTexture;

    private final List<LazyProperty<?>> lazyProperties = new ArrayList<>();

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
        operation.previousOperation = this;
    }

    public void setNextExportOperation(RoxOperation operation) {
        nextExportOperation = operation;
        operation.previousExportOperation = this;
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

    /** Renders the chain that starts here: the preview chain when peek is set, else the export chain. */
    public void render(boolean peek) {
        RoxOperation last = peek ? last() : lastAtExport();
        Request request = Request.Companion.acquire();
        request.setPreviewMode(peek);
        last.getResult(request).recycle2();
        request.recycle2();
    }

    /** This operation's result for the requested region. */
    public SourceResultI getResult(RectInfo requested) {
        if (!isSetup) {
            isSetup = true;
            setup();
        }
        RequestResult result = RequestResult.Companion.acquire();
        if (canCache && !dirty && cachedTexture != null && requested.equals(cachedRequest)) {
            result.setTexture(cachedTexture);
            return result;
        }
        dirty = false;
        doOperation(requested, result);
        if (canCache && result.isReady() && result.getType() == SourceResultI.Type.GlTexture) {
            if (cachedRequest == null) {
                cachedRequest = Request.Companion.acquire();
            }
            cachedRequest.copyFrom(requested);
            cachedTexture = result.getSource();
        } else {
            cachedTexture = null;
        }
        return result;
    }

    /** This operation's pass: fills result for the requested region. */
    protected abstract void doOperation(RectInfo requested, SourceHolder result);

    /** Called once before the first pass, and again after the GL context was released. */
    public void setup() {
    }

    /** How much memory the result takes, relative to the requested region. */
    public abstract float getEstimatedMemoryConsumptionFactor();

    /** The result of the operation before this one (in the request's chain) for the request. */
    public SourceResultI requestSourceAnswer(RectEditor request) {
        RectInfo info = request.getInfo();
        RoxOperation source = info.isPreviewMode() ? previousOperation : previousExportOperation;
        if (source == null) {
            RequestResult empty = RequestResult.Companion.acquire();
            empty.setDirty(true);
            return empty;
        }
        return source.getResult(info);
    }

    /** The source as a texture, or null when the operation before has none. */
    public GlTexture requestSourceAsTextureOrNull(RectEditor request) {
        SourceResultI answer = requestSourceAnswer(request);
        GlTexture texture = answer.getType() == SourceResultI.Type.None ? null : answer.getSource();
        answer.recycle2();
        return texture;
    }

    /** The source as a texture; throws when the operation before has none. */
    public GlTexture requestSourceAsTexture(RectEditor request) {
        SourceResultI answer = requestSourceAnswer(request);
        GlTexture texture = answer.getSource();
        answer.recycle2();
        return texture;
    }

    public float getUiDensity() {
        return AppContext.getResources().getDisplayMetrics().density;
    }

    /** True once setup() ran for the current GL context. */
    public boolean isSetup() {
        return isSetup;
    }

    /** Tells the chain that this operation's output is stale, so that it renders again. */
    public void flagAsDirty() {
        dirty = true;
        if (callback != null) {
            callback.onOperationChanged(this);
        }
    }

    /** Frees what the operation holds in the GL context; the chain calls it when the context goes. */
    public void onRelease() {
        for (LazyProperty<?> property : lazyProperties) {
            property.value = null;
        }
        isSetup = false;
        cachedTexture = null;
        dirty = true;
    }

    /**
     * A GL object of the operation (program, texture), made on first use on the GL thread; the
     * operation drops it when its GL context is released, so the next use makes it again.
     */
    public static class LazyProperty<T> {
        private final Function0<? extends T> initializer;
        private T value;

        public LazyProperty(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        public T getValue(RoxOperation thisRef, KProperty<?> property) {
            if (value == null) {
                value = initializer.invoke();
                if (!thisRef.lazyProperties.contains(this)) {
                    thisRef.lazyProperties.add(this);
                }
            }
            return value;
        }
    }
}
