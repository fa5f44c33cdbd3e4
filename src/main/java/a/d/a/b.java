/*
 * Declares a generic Glide transition-options type with no added members.
 */
package a.d.a;

public final class b<TranscodeType> extends com.bumptech.glide.TransitionOptions<b<TranscodeType>, TranscodeType> {
}
