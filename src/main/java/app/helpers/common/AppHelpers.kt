/*
 * Gathers stateless helpers for string concatenation and StringBuilder appending (often followed
 * by a log or report call), Kotlin null checks that throw with a name the caller supplies, view
 * and data-binding inflation, SharedPreferences reads and writes, Bundle creation, small int and
 * float formulas, hash-combining steps and dependency-injection registration. Every function is a
 * @JvmStatic member of one object, so Java callers reach it without an instance, and the object
 * holds no fields that could carry state between calls. Many helpers take the caller's
 * StringBuilder, append to it, then return or log its whole contents, so text already in the
 * builder becomes part of the result. Null checks run before the work they guard, so a failing
 * check ends the call before any inflation, lookup or write happens.
 */
package app.helpers.common

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.SurfaceConfig
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView

import com.appboy.support.AppboyLogger
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.selrevel.chat.conversation.ChatAdapter
import com.selrevel.chat.details.DetailsFragment
import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.selrevel.datasource.api.data.notifications.NotificationsPostData
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import com.selrevel.refactor.emailedit.EmailEditActivity
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.measurement.zzbl
import com.instabug.library.model.State
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.RequestParameter
import com.instabug.survey.models.Survey

import io.branch.referral.BranchLogger

import java.io.IOException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.exif.Exify
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

import okhttp3.OkHttpClient

import org.json.JSONException
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser

import app.chat.model.MessageItem
import app.common.actionsheet.ActionSheetItem
import app.databinding.LoginBinding
import app.events.MessageEvent
import app.ui.util.ViewUtils
import r.e.b.f2.a0_2
import r.e.b.f2.b2
import x.e.r_2

/**
 * Shared helpers for string building, logging, view inflation, preferences and null checks.
 */
object AppHelpers {

    /**
     * Appends the formatted time to the caller's builder and logs the builder's entire contents at
     * debug level. Any prefix the caller put in the builder is therefore part of the message, and
     * the builder keeps the appended time afterwards.
     */
    @JvmStatic
    fun appendTimeAndLog(time: Long, builder: StringBuilder, tag: String?) {
        builder.append(TimeUtils.formatTime(time))
        Log.d(tag, builder.toString())
    }

    /**
     * Allocates a fresh PointerCoords on each call and fills it for one pointer. pointerIndex is a
     * position in the event's pointer list, valid from 0 to getPointerCount() - 1. It is not a
     * pointer id.
     */
    @JvmStatic
    fun getPointerCoords(event: MotionEvent, pointerIndex: Int): MotionEvent.PointerCoords {
        val coords = MotionEvent.PointerCoords()
        event.getPointerCoords(pointerIndex, coords)
        return coords
    }

    /**
     * Integer formula value * multiplier / divisor + offset. Multiplying before dividing keeps
     * precision, but the product must fit in an Int. The division truncates toward zero and throws
     * on a zero divisor. Example: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11.
     */
    @JvmStatic
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        return value * multiplier / divisor + offset
    }

    @JvmStatic
    fun checkContext(context: Context?, contextName: String) {
        // Throws when context is null, with contextName in the message. A non-null context passes
        // through without any other effect on the caller.
        Intrinsics.checkNotNullParameter(context, contextName)
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Inflates a layout using the parent's context, so the parent's theme applies to the new
     * views. If attachToRoot is true and root is non-null, the inflater returns root rather than
     * the inflated view.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup?, parentName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        Intrinsics.checkNotNullParameter(parent, parentName)
        // The null check on the previous line throws first, so this !! can never be the point of
        // failure.
        return LayoutInflater.from(parent!!.context).inflate(layoutId, root, attachToRoot)
    }

    /**
     * Kotlin's nullable plus writes a null prefix or value as the text "null". For example, null
     * and 5 give "null5".
     */
    @JvmStatic
    fun concatObject(prefix: String?, value: Any?): String = prefix + value

    @JvmStatic
    fun checkTwoContexts(first: Context?, firstName: String, second: Context?, secondName: String) {
        // The checks run in order, so when both contexts are null, only firstName is reported.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Works like inflateView, but gets its inflater from t.j.b.d.i0.z.h.b applied to the parent's
     * context instead of LayoutInflater.from. The context read from the parent is checked under
     * contextName before that call.
     */
    @JvmStatic
    fun inflateThemedView(
        parent: ViewGroup?,
        parentName: String,
        contextName: String,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        Intrinsics.checkNotNullParameter(parent, parentName)
        val context = parent!!.context
        Intrinsics.checkNotNullExpressionValue(context, contextName)
        return t.j.b.d.i0.z.h.b(context).inflate(layoutId, root, attachToRoot)
    }

    @JvmStatic
    fun concatObjectToString(prefix: String?, value: Any?): String = (prefix + value).toString()

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously. A read
     * right after this call sees the new long, but the file write can still be pending.
     */
    @JvmStatic
    fun putLongPreference(preferences: SharedPreferences, key: String?, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Checks that the layout is non-null, sets its visibility (for example View.VISIBLE or
     * View.GONE), then returns whatever fragment.c5 gives for viewId. The visibility change
     * happens before the lookup.
     */
    @JvmStatic
    fun showAndFindView(layout: FrameLayout?, layoutName: String, visibility: Int, fragment: MusicEditorFragment, viewId: Int): View? {
        Intrinsics.checkNotNullExpressionValue(layout, layoutName)
        layout!!.visibility = visibility
        return fragment.c5(viewId)
    }

    @JvmStatic
    fun concatTwoStrings(a: String?, b: String?): String = a + b

    @JvmStatic
    fun putStringPreference(preferences: SharedPreferences, key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Resolves the string resource through the activity, so the activity's configuration and
     * locale decide the text. The view lookup searches only inside container and returns null when
     * no view has that id.
     */
    @JvmStatic
    fun setTextAndFindView(activity: AppCompatActivity, textResId: Int, textView: TextView, container: View, viewId: Int): View? {
        textView.text = activity.getString(textResId)
        return container.findViewById<View>(viewId)
    }

    @JvmStatic
    fun concatThreeStrings(a: String?, b: String?, c: String?): String = a + b + c

    /**
     * Same asynchronous apply() rule as putLongPreference, here for a boolean value.
     */
    @JvmStatic
    fun putBooleanPreference(preferences: SharedPreferences, key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Installs a new accelerate-then-decelerate interpolator and a duration on the given animator,
     * and returns that same animator so the caller can keep chaining. A negative duration is
     * rejected by ViewPropertyAnimator.
     */
    @JvmStatic
    fun animateWithEasing(animator: ViewPropertyAnimator, duration: Long): ViewPropertyAnimator {
        return animator.setInterpolator(AccelerateDecelerateInterpolator()).setDuration(duration)
    }

    /**
     * value is only null-checked and is not part of the result. The returned text is first
     * followed by second.
     */
    @JvmStatic
    fun checkAndConcat(value: String?, valueName: String, first: String?, second: String?): String {
        Intrinsics.checkNotNullParameter(value, valueName)
        return first + second
    }

    /**
     * Runs four SQL statements one after another, each on its own. No transaction is opened here,
     * so if a later statement throws, the earlier ones stay applied unless the caller wraps the
     * call in a transaction.
     */
    @JvmStatic
    fun execSqlStatements(db: SQLiteDatabase, first: String, second: String, third: String, fourth: String) {
        db.execSQL(first)
        db.execSQL(second)
        db.execSQL(third)
        db.execSQL(fourth)
    }

    /**
     * Adds config to configs, then returns a new a0_2 built from type and dataSpace. A caller can
     * pass that result into the next call to build up a list step by step.
     */
    @JvmStatic
    fun addSurfaceConfig(
        configs: MutableList<in a0_2>,
        config: a0_2,
        type: SurfaceConfig.ConfigType,
        dataSpace: SurfaceConfig.ConfigSize
    ): a0_2 {
        configs.add(config)
        return a0_2(type, dataSpace)
    }

    @JvmStatic
    fun concatFourStrings(prefix: String?, a: String?, b: String?, c: String?): String {
        return prefix + a + b + c
    }

    /**
     * Builds an action menu for one chat message through ChatAdapter.createActionMenu and shows it
     * anchored to anchorView. The context comes from imageView and is checked under contextName
     * before the menu is built.
     */
    @JvmStatic
    fun bindChatAdapter(
        imageView: ImageView,
        contextName: String,
        adapter: ChatAdapter,
        adapterItem: MessageItem,
        roomId: String?,
        isTranslatable: Boolean,
        anchorView: View
    ) {
        val context = imageView.context
        Intrinsics.checkNotNullExpressionValue(context, contextName)
        ChatAdapter.createActionMenu(adapter, adapterItem, context, roomId, isTranslatable).show(anchorView)
    }

    /**
     * Adds one entry to each list, then returns a fresh empty b2 for the caller to fill next.
     */
    @JvmStatic
    fun addToTwoListsAndCreate(configs: MutableList<in a0_2>, config: a0_2, combinations: ArrayList<in b2>, combination: b2): b2 {
        configs.add(config)
        combinations.add(combination)
        return b2()
    }

    @JvmStatic
    fun concatFiveStrings(prefix: String?, a: String?, b: String?, c: String?, d: String?): String {
        return prefix + a + b + c + d
    }

    /**
     * Passes a newly allocated empty ArrayList to liveData.j, so no two calls share the same list
     * instance.
     */
    @JvmStatic
    fun emitEmptyList(liveData: r.u.f0_2<Any?>) {
        liveData.j(ArrayList<Any?>())
    }

    /**
     * Only inflater is null-checked. The inflation itself uses layoutInflater. The binding that
     * DataBindingUtil returns is checked under bindingName before it is returned.
     */
    @JvmStatic
    fun inflateBinding(
        inflater: LayoutInflater?,
        inflaterName: String,
        layoutInflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        bindingName: String
    ): ViewDataBinding {
        Intrinsics.checkNotNullParameter(inflater, inflaterName)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, attachToParent)
        Intrinsics.checkNotNullExpressionValue(binding, bindingName)
        return binding
    }

    @JvmStatic
    fun concatType(prefix: String?, type: Type?): String = prefix + type

    /**
     * One step of the common (hash + add) * multiplier combining pattern, computed with wrapping
     * Int arithmetic. Example: a list hash of 5, add 0 and multiplier 31 give 155.
     */
    @JvmStatic
    fun hashList(list: List<*>, add: Int, multiplier: Int): Int {
        return (list.hashCode() + add) * multiplier
    }

    /**
     * Evaluated left to right as ((value / divisor) * factor) / secondDivisor. Example: 10, 2, 3,
     * 5 gives 5 * 3 = 15, then 15 / 5 = 3. A zero divisor yields Infinity or NaN instead of
     * throwing.
     */
    @JvmStatic
    fun divideScaled(value: Float, divisor: Float, factor: Float, secondDivisor: Float): Float {
        return value / divisor * factor / secondDivisor
    }

    @JvmStatic
    fun concatWithTag(prefix: String?, e: Exify.TAG?): String = prefix + e

    /**
     * The builder's full contents, including any prefix already in it, go to t.r.i.x1.n.y0
     * together with the tag.
     */
    @JvmStatic
    fun appendResponseBodyAndLog(response: RequestResponse, builder: StringBuilder, tag: String?) {
        builder.append(response.responseBody)
        t.r.i.x1.n.y0(tag, builder.toString())
    }

    /**
     * Same as inflateBinding, except the inflater comes from the parent's context, so parent is
     * both checked and used.
     */
    @JvmStatic
    fun inflateBindingInto(
        parent: ViewGroup?,
        parentName: String,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean,
        bindingName: String
    ): ViewDataBinding {
        Intrinsics.checkNotNullParameter(parent, parentName)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent!!.context), layoutId, root, attachToRoot
        )
        Intrinsics.checkNotNullExpressionValue(binding, bindingName)
        return binding
    }

    /**
     * Appends Double.toString of value and then the symbol. Example: 2.5 and '%' add "2.5%".
     */
    @JvmStatic
    fun appendDoubleAndChar(builder: StringBuilder, value: Double, symbol: Char): String {
        builder.append(value)
        builder.append(symbol)
        return builder.toString()
    }

    /**
     * A null exception message is appended as "null". reported and level are handed unchanged to
     * t.r.i.x.g.l.c.C0.
     */
    @JvmStatic
    fun appendMessageAndReport(exception: Exception, builder: StringBuilder, reported: Exception, level: Int) {
        builder.append(exception.message)
        t.r.i.x.g.l.c.C0(reported, builder.toString(), level)
    }

    /**
     * requireActivity() throws if the fragment is not attached to an activity. The factory belongs
     * to the activity, so view models it creates can be shared with other fragments of that
     * activity.
     */
    @JvmStatic
    fun getActivityViewModelFactory(fragment: Fragment, factoryName: String): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, factoryName)
        return defaultViewModelProviderFactory
    }

    /**
     * Long.hashCode folds the high and low 32 bits together with XOR, then the usual
     * add-and-multiply step follows. Example: 1L hashes to 1, and with add 0 and multiplier 31 the
     * result is 31.
     */
    @JvmStatic
    fun hashLong(value: Long, add: Int, multiplier: Int): Int {
        return (java.lang.Long.hashCode(value) + add) * multiplier
    }

    @JvmStatic
    fun appendMessageAndLogError(exception: Exception, builder: StringBuilder, tag: String?) {
        builder.append(exception.message)
        t.r.i.x1.n.z(tag, builder.toString())
    }

    /**
     * Returns the activity's store rather than the fragment's own, so view models kept in it
     * outlive the fragment and are shared across the activity. Throws if the fragment is detached.
     */
    @JvmStatic
    fun getActivityViewModelStore(fragment: Fragment, storeName: String): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        Intrinsics.checkNotNullExpressionValue(viewModelStore, storeName)
        return viewModelStore
    }

    @JvmStatic
    fun appendFloatAndString(builder: StringBuilder, value: Float, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Stores the int as decimal text, so readers must call getString and parse the value. Example:
     * 42 is stored as "42".
     */
    @JvmStatic
    fun putIntAsString(value: Int, bundle: Bundle, key: String?) {
        bundle.putString(key, value.toString())
    }

    /**
     * Checks view, styles target through ViewUtils.applyStyle, then returns the activity's
     * binding. The styling happens before the binding is read.
     */
    @JvmStatic
    fun getLoginBinding(view: TextView?, viewName: String, target: TextView, activity: LoginActivity): LoginBinding {
        Intrinsics.checkNotNullExpressionValue(view, viewName)
        ViewUtils.applyStyle(target)
        return activity.binding
    }

    @JvmStatic
    fun logWithInt(message: String?, value: Int, tag: String?) {
        Log.d(tag, message + value)
    }

    /**
     * Follows the nested path data.attributes.data.post and returns that post object itself, with
     * no copy made.
     */
    @JvmStatic
    fun getNotificationPost(data: NotificationsData): NotificationsPostData {
        return data.attributes.data.post
    }

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, tag: Int, message: String?): String {
        builder.apply {
            append(tag)
            append(message)
        }
        return builder.toString()
    }

    /**
     * The message and value are joined before the call. Example: "count=" and 3 become "count=3".
     * The tag and that text go to t.q.a.c.u3.s_2.f.
     */
    @JvmStatic
    fun playerLogWithInt(message: String?, value: Int, tag: String?) {
        t.q.a.c.u3.s_2.f(tag, message + value)
    }

    /**
     * Joins message and value into one text and passes it with the cause to ParserException.a.
     * Example: "bad box " and 7 give "bad box 7".
     */
    @JvmStatic
    fun createParserException(message: String?, value: Int, exception: Throwable?): ParserException {
        return ParserException.a(message + value, exception)
    }

    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Long, symbol: Char): String {
        builder.append(value)
        builder.append(symbol)
        return builder.toString()
    }

    /**
     * The list's remove is given a newly constructed FolderItem rather than a stored instance.
     * Whether anything is removed therefore depends on how remove matches items against that new
     * object.
     */
    @JvmStatic
    fun removeFolderItem(
        name: String?,
        titleRes: Int,
        source: ImageSource?,
        items: DataSourceIdItemList?,
        target: DataSourceIdItemList
    ) {
        target.remove(FolderItem(name, titleRes, source, items))
    }

    /**
     * Example: "offset " + 12 + " too large" gives the message "offset 12 too large".
     */
    @JvmStatic
    fun createParserExceptionWithSuffix(message: String?, value: Long, suffix: String?, exception: Throwable?): ParserException {
        return ParserException.a(message + value + suffix, exception)
    }

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Wraps message in a new OperationCanceledException and hands it to completer.d.
     */
    @JvmStatic
    fun cancelOperation(message: String?, completer: r.h.a.a<*>) {
        completer.d(CameraControl.OperationCanceledException(message))
    }

    /**
     * Adds item to the list, then returns a fresh empty StateItem for the caller to fill next.
     */
    @JvmStatic
    fun addStateItem(items: ArrayList<State.StateItem<*>>, item: State.StateItem<*>): State.StateItem<*> {
        items.add(item)
        return State.StateItem<Any?>()
    }

    @JvmStatic
    fun appendFragmentAndString(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
        builder.append(fragment)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun emitMessageEvent(message: String?, emitter: t.z.a.i) {
        emitter.o(MessageEvent(message))
    }

    /**
     * Requires t.r.i.p1.a.n() to be non-null, and throws NullPointerException otherwise, before
     * t.r.i.p1.d.a() is called.
     */
    @JvmStatic
    fun getCheckedInstance(): t.r.i.p1.d {
        Objects.requireNonNull(t.r.i.p1.a.n())
        return t.r.i.p1.d.a()
    }

    @JvmStatic
    fun appendObjectAndChar(builder: StringBuilder, value: Any?, symbol: Char): String {
        builder.append(value)
        builder.append(symbol)
        return builder.toString()
    }

    /**
     * Wraps key and value in a RequestParameter and passes it to builder.b. The string overload
     * below does the same thing with a String value.
     */
    @JvmStatic
    fun addRequestParameter(key: String?, value: Any?, builder: t.r.i.d1.j.b.a) {
        builder.b(RequestParameter(key, value))
    }

    /**
     * Applies source.e with the value from x.e.v.a.a.a() and checks that the result is non-null
     * under name. The caller must use the returned object, because source is passed in and not
     * replaced.
     */
    @JvmStatic
    fun applyScheduler(source: r_2, name: String): r_2 {
        val scheduled = source.e(x.e.v.a.a.a())
        Intrinsics.checkNotNullExpressionValue(scheduled, name)
        return scheduled
    }

    /**
     * Appends the current wall-clock time in epoch milliseconds, then defaultValue.
     */
    @JvmStatic
    fun appendCurrentTimeAndString(builder: StringBuilder, defaultValue: String?): String {
        builder.append(System.currentTimeMillis())
        builder.append(defaultValue)
        return builder.toString()
    }

    /**
     * Date() captures the current instant, so this matches System.currentTimeMillis() at the
     * moment of the call.
     */
    @JvmStatic
    fun currentTimeMillis(): Long = Date().time

    /**
     * height() is bottom minus top, so it is negative for a rect whose top lies below its bottom.
     * Example: height 40, factor 0.5 and offset 2 give 22.
     */
    @JvmStatic
    fun heightScaledOffset(input: RectF, factor: Float, offset: Float): Float = input.height() * factor + offset

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, value: String?, symbol: Char): String {
        builder.append(value)
        builder.append(symbol)
        return builder.toString()
    }

    @JvmStatic
    fun addStringRequestParameter(key: String?, value: String?, builder: t.r.i.d1.j.b.a) {
        builder.b(RequestParameter(key, value))
    }

    /**
     * Stores value under token, where a null key is allowed in HashMap. It then returns result
     * unchanged, so the stored value and the returned value are independent.
     */
    @JvmStatic
    fun putAndReturn(value: Int, table: HashMap<Int?, Int>, token: Int?, result: Int): Int? {
        table[token] = value
        return result
    }

    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, t1: String?, t2: String?): String {
        sb.append(t1)
        sb.append(t2)
        return sb.toString()
    }

    @JvmStatic
    fun logConcat(message: String?, value: String?, tag: String?) {
        Log.d(tag, message + value)
    }

    /**
     * Calls t.q.a.f.c.a.k1 with the measurement's enum name, count and list, then reads
     * list[index]. That read throws IndexOutOfBoundsException for an index outside 0 to size - 1.
     */
    @JvmStatic
    fun <T> checkAndGet(measurement: zzbl, count: Int, list: List<T>, index: Int): T {
        t.q.a.f.c.a.k1(measurement.name, count, list)
        return list[index]
    }

    /**
     * The default dimension is resolved from resources every time, even when the attribute is
     * present. Both lookups round to whole pixels, and a non-zero dimension never becomes 0.
     */
    @JvmStatic
    fun getDimensionPixelSizeWithDefault(context: Context, defaultResId: Int, array: TypedArray, index: Int): Int {
        return array.getDimensionPixelSize(index, context.resources.getDimensionPixelSize(defaultResId))
    }

    @JvmStatic
    fun appboyLogConcat(message: String?, value: String?, tag: String?) {
        AppboyLogger.d(tag, message + value)
    }

    // Returns the element that lies the given distance from the end of the list.
    @JvmStatic
    fun <T> getFromEndOfArrayList(data: ArrayList<T>, i: Int): T = data[data.size - i]

    /**
     * The builder keeps all three appended parts after the call, and the returned text includes
     * anything it held before.
     */
    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, a: String?, b: String?, c: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun playerLogConcat(message: String?, value: String?, tag: String?) {
        t.q.a.c.u3.s_2.f(tag, message + value)
    }

    /**
     * Valid i runs from 1, meaning the last element, to size, meaning the first. Example: for a
     * list of 4, i = 1 reads index 3. An i of 0 or greater than size throws.
     */
    @JvmStatic
    fun <T> getFromEnd(data: List<T>, i: Int): T = data[data.size - i]

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * Checks run in order, so the first null argument ends the call and later arguments are not
     * examined.
     */
    @JvmStatic
    fun checkThreeParameters(
        first: String?, firstName: String,
        second: String?, secondName: String,
        third: String?, thirdName: String
    ) {
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
    }

    /**
     * scope and argument are checked. After that, argument plays no further part. The Java Class
     * is converted to a KClass and passed with the qualifier and the parameters function to
     * scope.b.
     */
    @JvmStatic
    fun getScopeInstance(
        scope: Scope?,
        scopeName: String,
        argument: e0.e.c.h.a?,
        argumentName: String,
        type: Class<*>,
        qualifier: e0.e.c.i.a?,
        parametersDefinition: (() -> e0.e.c.h.a)?
    ): Any? {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(argument, argumentName)
        return scope!!.b(Reflection.getOrCreateKotlinClass(type), qualifier, parametersDefinition)
    }

    @JvmStatic
    fun appendListAndChar(builder: StringBuilder, list: List<*>?, symbol: Char): String {
        builder.append(list)
        builder.append(symbol)
        return builder.toString()
    }

    /**
     * Example: (5 - 3) * 2 + 1 gives 5.
     */
    @JvmStatic
    fun scaleDifference(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d

    @JvmStatic
    fun checkFourParameters(
        first: String?, firstName: String,
        second: String?, secondName: String,
        third: String?, thirdName: String,
        fourth: String?, fourthName: String
    ) {
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
        Intrinsics.checkNotNullParameter(fourth, fourthName)
    }

    /**
     * capacity only presizes the buffer and does not limit the length. A negative capacity throws.
     * Example: "size=" and 3 give "size=3".
     */
    @JvmStatic
    fun buildStringWithCapacity(capacity: Int, prefix: String?, argSize: Int): String {
        return StringBuilder(capacity)
            .append(prefix).append(argSize)
            .toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, symbol: Char): String {
        builder.append(flag)
        builder.append(symbol)
        return builder.toString()
    }

    /**
     * Only the difference is divided. The offset x3 is added afterwards. Example: x0 10, x1 4, x2
     * 3, x3 1 gives 6 / 3 + 1 = 3.
     */
    @JvmStatic
    fun divideDifference(x0: Float, x1: Float, x2: Float, x3: Float): Float {
        return x3 + (x0 - x1) / x2
    }

    /**
     * Returns nothing, so the caller reads the builder afterwards. Example: 3, " of ", 10, " done"
     * add "3 of 10 done".
     */
    @JvmStatic
    fun appendMixedParts(builder: StringBuilder, count: Int, a: String?, total: Int, b: String?) {
        builder.apply {
            append(count)
            append(a)
            append(total)
            append(b)
        }
    }

    /**
     * Example: 5 and "ms" give "5ms". A null suffix gives "5null".
     */
    @JvmStatic
    fun concatLongString(value: Long, suffix: String?) = value.toString() + (suffix)

    @JvmStatic
    fun appendBooleanAndString(sb: StringBuilder, flag: Boolean, prefix: String?): String {
        sb.append(flag)
        sb.append(prefix)
        return sb.toString()
    }

    /**
     * Same add-and-multiply step as hashList, seeded with the Uri's own hashCode.
     */
    @JvmStatic
    fun hashUri(uri: Uri, add: Int, multiplier: Int): Int {
        return (uri.hashCode() + add) * multiplier
    }

    @JvmStatic
    fun appendStringCharString(builder: StringBuilder, tag: String?, symbol: Char, messagePrefix: String?) {
        builder.apply {
            append(tag)
            append(symbol)
            append(messagePrefix)
        }
    }

    /**
     * The EventBusMediatorInterfaceImp constructed first is not kept. getString returns
     * defaultValue when the key is missing, and throws ClassCastException when the key holds a
     * non-string value.
     */
    @JvmStatic
    fun readPreferenceString(
        context: Context,
        fileName: String?,
        mode: Int,
        preferencesName: String,
        key: String?,
        defaultValue: String?
    ): String? {
        EventBusMediatorInterfaceImp()
        val sharedPreferences = context.getSharedPreferences(fileName, mode)
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, preferencesName)
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * A null locale means no localization is applied to numbers or dates. A format that does not
     * match the arguments throws an IllegalFormatException before anything is appended.
     */
    @JvmStatic
    fun appendFormatted(locale: Locale?, format: String, args: Array<Any?>, builder: StringBuilder): String {
        builder.append(String.format(locale, format, *args))
        return builder.toString()
    }

    @JvmStatic
    fun buildStringBlock(prefix: String?): StringBuilder = StringBuilder().append(prefix)

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, status: String?, tag: String?) {
        builder.append(status)
        Log.d(tag, builder.toString())
    }

    /**
     * context is only checked. The string comes from the fragment, which throws if the fragment is
     * not attached.
     */
    @JvmStatic
    fun getLantaRenString(
        context: Context?,
        contextName: String,
        fragment: LantaRenWithServiceFragment,
        resId: Int,
        stringName: String
    ): String {
        Intrinsics.checkNotNullExpressionValue(context, contextName)
        val string = fragment.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, stringName)
        return string
    }

    /**
     * The parser's position description, typically line and column text, comes before
     * messagePrefix in the appended output.
     */
    @JvmStatic
    fun appendParserPosition(parser: XmlPullParser, sb: StringBuilder, messagePrefix: String?): String {
        sb.append(parser.getPositionDescription())
        sb.append(messagePrefix)
        return sb.toString()
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending. Example:
     * "row " + 4 + ":" gives "row 4:".
     */
    @JvmStatic
    fun buildWithInt(head: String?, value: Int, tail: String?): StringBuilder {
        return StringBuilder().append(head).append(value).append(tail)
    }

    @JvmStatic
    fun appendAndPlayerLog(builder: StringBuilder, message: String?, tag: String?) {
        builder.append(message)
        t.q.a.c.u3.s_2.f(tag, builder.toString())
    }

    /**
     * Math.round on a float rounds halves up. Example: 5 / 2 * 1 = 2.5 rounds to 3, while -2.5
     * rounds to -2.
     */
    @JvmStatic
    fun roundScaled(value: Float, divisor: Float, factor: Float): Int {
        return Math.round(value / divisor * factor)
    }

    /**
     * Arrays.copyOf trims args to count, or pads with nulls when count is larger. Example: three
     * args with count 2 formats only the first two. The default locale is used.
     */
    @JvmStatic
    fun formatCopy(args: Array<Any?>, count: Int, format: String, resultName: String): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, resultName)
        return result
    }

    @JvmStatic
    fun buildFiveParts(a: String?, b: Int, c: String?, d: Int, e: String?) = StringBuilder()
        .append(a)
        .append(b)
        .append(c)
        .append(d)
        .append(e)

    /**
     * Reads the base context of the shared ApplicationState instance and checks that single value
     * twice, once as an expression and once as a parameter.
     */
    @JvmStatic
    fun getApplicationBaseContext(valueName: String, parameterName: String): Context {
        val baseContext = ApplicationState.instance.baseContext
        Intrinsics.checkNotNullExpressionValue(baseContext, valueName)
        Intrinsics.checkNotNullParameter(baseContext, parameterName)
        return baseContext
    }

    /**
     * Unlike readPreferenceString, this first throws on a null context under contextName. The
     * missing-key and wrong-type rules are the same.
     */
    @JvmStatic
    fun readCheckedPreferenceString(
        context: Context?,
        contextName: String,
        fileName: String?,
        mode: Int,
        preferencesName: String,
        key: String?,
        defaultValue: String?
    ): String? {
        Intrinsics.checkNotNullParameter(context, contextName)
        val sharedPreferences = context!!.getSharedPreferences(fileName, mode)
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, preferencesName)
        return sharedPreferences.getString(key, defaultValue)
    }

    @JvmStatic
    fun buildWithChar(symbol: Char): StringBuilder = StringBuilder().append(symbol)

    @JvmStatic
    fun buildWithLong(head: String?, v: Long, tail: String?) = StringBuilder()
        .append(head)
        .append(v)
        .append(tail)

    @JvmStatic
    fun appendThreeParts(builder: StringBuilder, a: String?, b: String?, c: String?) {
        builder.append(a)
            .append(b)
            .append(c)
    }

    /**
     * Resolves the string through the layout's context, so the layout's configuration and locale
     * decide the text.
     */
    @JvmStatic
    fun getLayoutString(layout: ConstraintLayout, fileId: Int, stringName: String): String {
        val string = layout.context.resources.getString(fileId)
        Intrinsics.checkNotNullExpressionValue(string, stringName)
        return string
    }

    /**
     * The response code goes to t.r.i.x1.n.s together with the builder's text. The returned
     * builder is a new one seeded with next, so the caller's builder is not reused for the
     * following message.
     */
    @JvmStatic
    fun appendResponseCodeAndLog(response: RequestResponse, builder: StringBuilder, tag: String?, next: String?): StringBuilder {
        builder.append(response.responseCode)
        t.r.i.x1.n.s(tag, builder.toString())
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun concatTwo(prefix: String?, value: String?) = StringBuilder().append(prefix).append(value)

    @JvmStatic
    fun appendFourParts(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    @JvmStatic
    fun getCampDetailString(
        context: FragmentActivity?,
        contextName: String,
        fragment: CampDetailFragment,
        resId: Int,
        stringName: String
    ): String {
        // context is only checked. The string comes from the fragment, which throws if the
        // fragment is not attached.
        Intrinsics.checkNotNullExpressionValue(context, contextName)
        val string = fragment.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, stringName)
        return string
    }

    @JvmStatic
    fun concatThreeNew(a: String?, b: String?, c: String?) = StringBuilder()
        .append(a)
        .append(b)
        .append(c)

    @JvmStatic
    fun appendThrowableMessageAndLog(throwable: Throwable, builder: StringBuilder, tag: String?) {
        builder.append(throwable.message)
        t.r.i.x1.n.z(tag, builder.toString())
    }

    /**
     * Appends the label RecyclerView produces to describe itself in exception messages.
     */
    @JvmStatic
    fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        builder.append(recyclerView.exceptionLabel())
        return builder.toString()
    }

    @JvmStatic
    fun concatFiveNew(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        return StringBuilder().append(a)
            .append(b).append(c).append(d).append(e)
    }

    /**
     * The tag, the message text and reported go to t.r.i.x1.n.A. A null throwable message appears
     * as "null".
     */
    @JvmStatic
    fun appendThrowableMessageAndReport(throwable: Throwable, builder: StringBuilder, tag: String?, reported: Throwable?) {
        builder.append(throwable.message)
        t.r.i.x1.n.A(tag, builder.toString(), reported)
    }

    /**
     * Fragment.resources requires an attached fragment and throws otherwise.
     */
    @JvmStatic
    fun getFragmentString(fragment: DetailsFragment, id: Int, message: String): String {
        val string = fragment.resources.getString(id)
        Intrinsics.checkNotNullExpressionValue(string, message)
        return string
    }

    /**
     * The handle is appended through its string form, and a null handle is appended as "null".
     */
    @JvmStatic
    fun concatWithHandle(tag: String?, handle: a0.q.t.a.s.n.f1.h?, kl: String?): StringBuilder {
        return StringBuilder()
            .append(tag)
            .append(handle)
            .append(kl)
    }

    /**
     * Adds in order a, b, c, d. The list accepts nulls and duplicates, so size always grows by
     * exactly 4.
     */
    @JvmStatic
    fun addFourStrings(sb: ArrayList<String?>, a: String?, b: String?, c: String?, d: String?) {
        sb.add(a)
        sb.add(b)
        sb.add(c)
        sb.add(d)
    }

    @JvmStatic
    fun getEmailEditString(activity: EmailEditActivity, resId: Int, stringName: String): String {
        val string = activity.resources.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, stringName)
        return string
    }

    /**
     * The list is only checked under listName. The returned list is new and empty, and nothing
     * from the input is copied into it.
     */
    @JvmStatic
    fun <T> newListAfterValueCheck(list: List<*>?, listName: String): ArrayList<T> {
        Intrinsics.checkNotNullExpressionValue(list, listName)
        return ArrayList()
    }

    /**
     * The text goes to BranchLogger.f without a tag, with the JSON error message at the end of the
     * builder.
     */
    @JvmStatic
    fun appendJsonErrorAndLogBranch(exception: JSONException, builder: StringBuilder) {
        builder.append(exception.message)
        BranchLogger.f(builder.toString())
    }

    /**
     * requireContext() throws if the fragment is detached.
     */
    @JvmStatic
    fun getProfileString(fragment: ProfileFragment, resId: Int, stringName: String): String {
        val string = fragment.requireContext().getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, stringName)
        return string
    }

    /**
     * Same as newListAfterValueCheck, but reports a null list as a parameter failure.
     */
    @JvmStatic
    fun <T> newListAfterParameterCheck(list: List<*>?, listName: String): ArrayList<T> {
        Intrinsics.checkNotNullParameter(list, listName)
        return ArrayList()
    }

    @JvmStatic
    fun appendJsonErrorAndLog(exception: JSONException, builder: StringBuilder, tag: String?) {
        builder.append(exception.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun appendReaderLocation(p: t.q.e.t.a, builder: StringBuilder): String {
        builder.append(p.z())
        return builder.toString()
    }

    /**
     * Reads one object from the parcel's current position and returns index + step for the
     * caller's loop counter. Items must be read in the order they were written.
     */
    @JvmStatic
    fun <T> readParcelableInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    @JvmStatic
    fun appendJsonErrorAndReport(exception: JSONException, builder: StringBuilder, tag: String?, reported: JSONException?) {
        builder.append(exception.message)
        t.r.i.x1.n.A(tag, builder.toString(), reported)
    }

    @JvmStatic
    fun appendResponseCode(response: RequestResponse, builder: StringBuilder): String {
        builder.append(response.responseCode)
        return builder.toString()
    }

    /**
     * LinkedHashMap keeps insertion order when iterated, and context is only checked.
     */
    @JvmStatic
    fun <K, V> newMapAfterCheck(context: Context?, contextName: String): LinkedHashMap<K, V> {
        Intrinsics.checkNotNullParameter(context, contextName)
        return LinkedHashMap()
    }

    /**
     * The definition is wrapped by e0.e.c.e.a before module.b is called, unlike
     * registerSingleFactory, which builds a SingleInstanceFactory itself.
     */
    @JvmStatic
    fun <T> registerBeanDefinition(definition: BeanDefinition<T>, module: e0.e.c.g.a) {
        module.b(e0.e.c.e.a(definition))
    }

    /**
     * Appends reader.D(), then the separator, then reader.k(). Either read can throw IOException,
     * which leaves the builder partly filled.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun appendReaderPath(reader: t.w.a.o, builder: StringBuilder, separator: String?): String {
        builder.append(reader.D())
        builder.append(separator)
        builder.append(reader.k())
        return builder.toString()
    }

    @JvmStatic
    fun <K, V> newMapAfterTwoChecks(first: Context?, firstName: String, second: Context?, secondName: String): LinkedHashMap<K, V> {
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        return LinkedHashMap()
    }

    /**
     * containsKey unparcels the bundle's contents, so the class loader is set first to let any
     * custom Parcelable inside load. The new loader stays set on the bundle after the call.
     */
    @JvmStatic
    fun containsKeyWithClassLoader(bundle: Bundle?, bundleName: String, type: Class<*>, key: String?): Boolean {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        bundle!!.classLoader = type.classLoader
        return bundle.containsKey(key)
    }

    /**
     * floatToIntBits treats 0.0f and -0.0f as different values and maps every NaN to one bit
     * pattern, so equal floats in this sense hash the same.
     */
    @JvmStatic
    fun hashFloat(value: Float, add: Int, multiplier: Int): Int {
        return (java.lang.Float.floatToIntBits(value) + add) * multiplier
    }

    /**
     * Copies before wrapping, so later changes to the source map are not visible. Any write to the
     * returned map throws UnsupportedOperationException.
     */
    @JvmStatic
    fun <K, V> toUnmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    @JvmStatic
    fun createPaint(antiAlias: Boolean): Paint {
        val paint = Paint()
        paint.isAntiAlias = antiAlias
        return paint
    }

    /**
     * Class.name is the fully qualified binary name, for example "java.util.Map$Entry", while
     * appendSimpleName would write "Entry".
     */
    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(type.name)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Builds a reflective mutable property reference from the owner class, property name, JVM
     * signature and flags. The read-only version below uses the same four inputs.
     */
    @JvmStatic
    fun mutablePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
    }

    /**
     * The enum name is lowercased with the given locale and then compared exactly, with case
     * mattering. A constant named MESSAGE_SENT matches only "message_sent". Under a Turkish
     * locale, "I" lowercases to a dotless ı, which would not match an ASCII signature.
     */
    @JvmStatic
    fun isEventType(eventType: RTMEvent.EventTypes, locale: Locale, resultName: String, eventSignature: String?): Boolean {
        val name = eventType.name.lowercase(locale)
        Intrinsics.checkNotNullExpressionValue(name, resultName)
        return Intrinsics.areEqual(eventSignature, name)
    }

    @JvmStatic
    fun appendSimpleName(type: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(type.simpleName)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
        return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    /**
     * The null check on value throws first, so the !! unboxing that follows cannot fail.
     */
    @JvmStatic
    fun checkAndUnbox(fragment: ViewPagerStreamViewItemFragment?, fragmentName: String, value: Boolean?, valueName: String): Boolean {
        Intrinsics.checkNotNullParameter(fragment, fragmentName)
        Intrinsics.checkNotNullExpressionValue(value, valueName)
        return value!!
    }

    /**
     * The simple name is written twice around separator. Example: String, "." and "()" give
     * "String.String()".
     */
    @JvmStatic
    fun appendSimpleNameTwice(type: Class<*>, builder: StringBuilder, separator: String?, suffix: String?): String {
        builder.append(type.simpleName)
        builder.append(separator)
        builder.append(type.simpleName)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Converts the Class to a KClass, asks handler.c for the matching observable, and checks the
     * result under observableName.
     */
    @JvmStatic
    fun getStateObservable(type: Class<*>, handler: StateHandler, observableName: String): StateObservable {
        val observable = handler.c(Reflection.getOrCreateKotlinClass(type))
        Intrinsics.checkNotNullExpressionValue(observable, observableName)
        return observable
    }

    /**
     * value and bundle are only checked. The answer comes from calling b with flag on the object
     * returned by t.q.c.d0.k.c().
     */
    @JvmStatic
    fun readBooleanFlag(
        value: String?,
        valueName: String,
        bundle: Bundle?,
        bundleName: String,
        configName: String,
        flag: String?
    ): Boolean {
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        val config = t.q.c.d0.k.c()
        Intrinsics.checkNotNullExpressionValue(config, configName)
        return config.b(flag)
    }

    @JvmStatic
    fun concatInt(prefix: String?, value: Int): String = prefix + value

    /**
     * A new client is created on each call. Clients built from the returned builder share that
     * throwaway client's connection pool and dispatcher, not those of any other client.
     */
    @JvmStatic
    fun newHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
    }

    /**
     * The value returned by source.d(index) is checked under valueName before it is returned.
     */
    @JvmStatic
    fun getBooleanAt(source: a0.q.t.a.s.g.c.b.b_2, index: Int, valueName: String): Boolean {
        val value = source.d(index)
        Intrinsics.checkNotNullExpressionValue(value, valueName)
        return value
    }

    /**
     * Example: "page ", 2, "/" gives "page 2/".
     */
    @JvmStatic
    fun concatMixedThree(a: String?, b: Int, c: String?) = a + b + c

    /**
     * Builds the single-instance factory here and registers it with module.b, then returns it so
     * the caller keeps a handle to the same factory.
     */
    @JvmStatic
    fun <T> registerSingleFactory(definition: BeanDefinition<T>, module: e0.e.c.g.a): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.b(factory)
        return factory
    }

    /**
     * shape is a GradientDrawable shape constant such as RECTANGLE or OVAL. Colors and corners are
     * left at their defaults for the caller to set.
     */
    @JvmStatic
    fun createShapeDrawable(shape: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        return drawable
    }

    @JvmStatic
    fun concatMixedFour(a: String?, b: Int, c: String?, d: Int) = a + b + c + d

    /**
     * Registers the wrapped definition first, then returns the value c0.c.a.e.o gives for name.
     */
    @JvmStatic
    fun <T> registerFactoryAndName(definition: BeanDefinition<T>, module: e0.e.c.g.a, name: String): e0.e.c.i.b {
        module.b(e0.e.c.e.a(definition))
        return c0.c.a.e.o(name)
    }

    /**
     * putSerializable stores the survey object, and it is serialized only when the bundle is
     * parceled. A null survey is stored as null.
     */
    @JvmStatic
    fun createSurveyBundle(key: String?, survey: Survey?): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(key, survey)
        return bundle
    }

    @JvmStatic
    fun concatMixedFive(p1: String?, p2: Int, p3: String?, p4: Int, p5: String?) = p1 + p2 + p3 + p4 + p5

    /**
     * titleID may be null. The item is built from the four ids and added at the end of the list.
     */
    @JvmStatic
    fun addDescriptor(typeID: Int, layoutID: Int, titleID: Int?, iconID: Int, list: MutableList<in ActionSheetItem>) {
        list.add(ActionSheetItem(typeID, layoutID, titleID, iconID))
    }

    @JvmStatic
    fun createStringBundle(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun concatLong(prefix: String?, value: Long): String = prefix + value

    /**
     * String.hashCode is defined by the string's characters, so the result is the same across
     * runs. Example: "a" hashes to 97, and with add 0 and multiplier 31 the result is 3007.
     */
    @JvmStatic
    fun hashString(value: String, add: Int, multiplier: Int): Int {
        return (value.hashCode() + add) * multiplier
    }

    @JvmStatic
    fun subtractScaled(value: Float, factor: Float, divisor: Float, base: Float): Float {
        return base - value * factor / divisor
    }

    @JvmStatic
    fun concatUri(prefix: String?, uri: Uri?): String = prefix + uri

    /**
     * Writes in key order, so a repeated key keeps the later value. If key1 equals key3, that key
     * ends up mapped to value3.
     */
    @JvmStatic
    fun putFourEntries(
        value1: Int,
        map: HashMap<String?, Int>,
        key1: String?,
        value2: Int,
        key2: String?,
        value3: Int,
        key3: String?,
        value4: Int,
        key4: String?
    ) {
        map[key1] = value1
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4
    }

    /**
     * checkExpressionValueIsNotNull throws IllegalStateException under resourcesName if the
     * context returns null resources.
     */
    @JvmStatic
    fun getDisplayMetrics(context: Context, resourcesName: String): DisplayMetrics {
        val resources = context.resources
        Intrinsics.checkExpressionValueIsNotNull(resources, resourcesName)
        return resources.displayMetrics
    }

    /**
     * The fragment is appended through its toString, and a null fragment becomes "null".
     */
    @JvmStatic
    fun concatFragment(a: String?, fragment: Fragment?, b: String?): String {
        return a + fragment + b
    }
}
