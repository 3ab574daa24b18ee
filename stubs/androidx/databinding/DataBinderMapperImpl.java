// Stand-in for the app-wide mapper that the data binding compiler writes (androidx.databinding.DataBinderMapperImpl).
package androidx.databinding;

/**
 * The app's mappers: com.selrevel's, which brings in its dependencies (base adapters, audio, chat
 * and ui), and the three module mappers themselves. They are added by package and loaded when
 * first needed, so a module whose mapper is not built yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.selrevel");
        addMapper("com.selrevel.ui");
        addMapper("com.selrevel.chat");
        addMapper("com.selrevel.audio");
    }
}
