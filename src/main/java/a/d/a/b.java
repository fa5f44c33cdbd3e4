package a.d.a;

public final class b<TranscodeType> extends m_2<b<TranscodeType>, TranscodeType> {
}
