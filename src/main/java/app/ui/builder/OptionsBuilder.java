/*
 * Binds BaseOptions' first type parameter to this class itself and adds no members.
 */
package app.ui.builder;

public final class OptionsBuilder<TranscodeType>
        extends BaseOptions<OptionsBuilder<TranscodeType>, TranscodeType> {

}
