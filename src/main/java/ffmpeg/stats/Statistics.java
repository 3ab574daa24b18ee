package ffmpeg.stats;


/**
 * Holds eight numeric fields that all start at zero. toString lists them in a fixed order, so a
 * fresh instance prints "Statistics{executionId=0, videoFrameNumber=0, videoFps=0.0,
 * videoQuality=0.0, size=0, time=0, bitrate=0.0, speed=0.0}".
 */
public class Statistics {

    public long executionId = 0L;
    public int videoFrameNumber = 0;
    public float videoFps = 0.0f;
    public float videoQuality = 0.0f;
    public long size = 0L;
    public int time = 0;
    public double bitrate = 0.0d;
    public double speed = 0.0d;

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Statistics{executionId=");
        stringBuilder.append(executionId);
        stringBuilder.append(", videoFrameNumber=");
        stringBuilder.append(videoFrameNumber);
        stringBuilder.append(", videoFps=");
        stringBuilder.append(videoFps);
        stringBuilder.append(", videoQuality=");
        stringBuilder.append(videoQuality);
        stringBuilder.append(", size=");
        stringBuilder.append(size);
        stringBuilder.append(", time=");
        stringBuilder.append(time);
        stringBuilder.append(", bitrate=");
        stringBuilder.append(bitrate);
        stringBuilder.append(", speed=");

return stringBuilder.append(speed).append('}').toString();
    }
}
