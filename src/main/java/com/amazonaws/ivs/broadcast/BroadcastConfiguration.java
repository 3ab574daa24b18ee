package com.amazonaws.ivs.broadcast;

import com.amazonaws.ivs.broadcast.experiments.ExperimentData;

/**
 * BroadcastConfiguration is a structure that defines the various stream parameters,
 * including audio & video codec settings, video resolution, and frame rate.
 */
public class BroadcastConfiguration {
    /**
     * Each mode carries an explicit value rather than relying on ordinal(), so reordering or
     * inserting constants does not change the number a mode maps to.
     */
    public enum AspectMode {
        NONE(0),
        FIT(1),
        FILL(2),
        ;

        public final int value;

        AspectMode(int value) {
            this.value = value;
        }
    }

    public enum VideoCodec {
        AVC,
    }

    public enum AudioCodec {
        AAC,
    }

    /**
     * Values are sample rates in Hz. Taking the enum instead of an int limits the rate to these
     * eight choices without a range check.
     */
    public enum AudioSampleRate {
        RATE_8000(8000),
        RATE_16000(16000),
        RATE_22050(22050),
        RATE_24000(24000),
        RATE_44100(44100),
        RATE_48000(48000),
        RATE_88200(88200),
        RATE_96000(96000);

        public final int value;

        AudioSampleRate(int value) {
            this.value = value;
        }
    }

    /**
     * As with AspectMode, the explicit value stays fixed even if the constants are reordered.
     */
    public enum AutomaticBitrateProfile {
        CONSERVATIVE(0),
        FAST_INCREASE(1);

        public final int value;

        AutomaticBitrateProfile(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers match the android.util.Log priority constants, so DEBUG is the most verbose
     * level here and ERROR the least.
     */
    public enum LogLevel {
        DEBUG(3),
        INFO(4),
        WARNING(5),
        ERROR(6);

        private final int systemLogLevel;

        LogLevel(int systemLogLevel) {
            this.systemLogLevel = systemLogLevel;
        }

        public int systemLogLevel() {
            return systemLogLevel;
        }
    }

    /**
     * Audio encoder settings. Only bitrate and channels can be changed from outside this class;
     * codec, sample rate and compression keep their defaults for callers.
     */
    public static class Audio {
        /**
         * Audio codec used for the stream.
         * <p>Currently, the only supported option is AAC, which is also the default.
         */
        private AudioCodec codec = AudioCodec.AAC;

        /**
         * Audio bitrate, in bps, for the encoder. The range is 64,000 to 160,000.
         * <p>The default is 96,000
         */
        private int bitrate = 96_000;

        /**
         * Number of channels: 1 for Mono, 2 for Stereo.
         * <p>The default is 2 (Stereo).
         */
        private int channels = 2;

        /**
         * Audio sample rate. The default is 48,000 Hz.
         */
        private AudioSampleRate sampleRate = AudioSampleRate.RATE_48000;

        /**
         * Whether audio compression is enabled.
         */
        private boolean enableCompression = false;

        private AudioCodec getCodec() {
            return codec;
        }

        private void setCodec(AudioCodec codec) {
            this.codec = codec;
        }

        private AudioSampleRate getSampleRate() {
            return sampleRate;
        }

        private void setSampleRate(AudioSampleRate sampleRate) {
            this.sampleRate = sampleRate;
        }

        private boolean getEnableCompression() {
            return enableCompression;
        }

        private void setEnableCompression(boolean enableCompression) {
            this.enableCompression = enableCompression;
        }

        public Audio() {}

        /**
         * The copied fields are primitives or enums, so the new instance shares no mutable state
         * with the source.
         */
        public Audio(Audio audio) {
            this.bitrate = audio.bitrate;
            this.channels = audio.channels;
            this.codec = audio.codec;
            this.sampleRate = audio.sampleRate;
        }

        public int getBitrate() {
            return bitrate;
        }

        /**
         * Set audio encoder bitrate
         * @param bitrate Desired audio bitrate in bits/s between 64 and 160 kbps.
         */
        public void setBitrate(int bitrate) {
            // Both bounds are inclusive: 64,000 and 160,000 pass, 63,999 throws. When it throws,
            // the previous bitrate is kept.
            if (bitrate < 64_000 || bitrate > 160_000) {
                throw new IllegalArgumentException("Audio bitrate provided (" + bitrate + ") must be between 64,000 and 160,000");
            }
            this.bitrate = bitrate;
        }

        public int getChannels() {
            return channels;
        }

        public void setChannels(int channels) {
            // Only 1 (mono) and 2 (stereo) pass; 0, negatives and 3 or more throw.
            if (channels > 2 || channels < 1) {
                throw new IllegalArgumentException("Audio channels provided (" + channels + ") must be 1 or 2");
            }
            this.channels = channels;
        }
    }

    /**
     * Video encoder settings. The initial, min and max bitrate setters all use the same inclusive
     * range, MIN_BITRATE to MAX_BITRATE.
     */
    public static class Video {
        private static final int MIN_BITRATE = 100_000;
        private static final int MAX_BITRATE = 8_500_000;
        public Video() {}

        /**
         * size gets a fresh Vec2 because Vec2 is mutable. Sharing it would let a size edit on one
         * configuration change the other.
         */
        public Video(Video video) {
            this.codec = video.codec;
            this.initialBitrate = video.initialBitrate;
            this.keyframeInterval = video.keyframeInterval;
            this.maxBitrate = video.maxBitrate;
            this.minBitrate = video.minBitrate;
            this.size = new Vec2(video.size);
            this.targetFramerate = video.targetFramerate;
            this.useAutoBitrate = video.useAutoBitrate;
            this.useBFrames = video.useBFrames;
            this.enableTransparency = video.enableTransparency;
            this.autoBitrateProfile = video.autoBitrateProfile;
        }

        private VideoCodec codec = VideoCodec.AVC;

        private VideoCodec getCodec() {
            return codec;
        }

        private void setCodec(VideoCodec codec) {
            this.codec = codec;
        }

        /**
         * B-frames, or bidirectionally predicted pictures, can be used to minimize the size of
         * a video stream. Generally, when encoding for livestreaming, it's recommended to enable B-frames
         * as such frames will make your final encoded video smaller.
         * <p>The trade-off of using B-frames is that depending on your encoding configuration, your
         * video latency (the amount of time it takes for your encoded video to be downloaded and played back
         * by your viewers' devices) might be slightly larger, since these types of frames depend on
         * future frames in the video feed, and therefore such frames cannot be decoded until the future frames
         * are downloaded and decoded.
         * <p>Enabled if true.
         * <p>Default is enabled.
         */
        private boolean useBFrames = true;

        /**
         * Set the initial video bitrate for the encoder, in bits per second (bps).
         * <p>The default is 2,100,000. The upper bound is 8,500,000.
         */
        private int initialBitrate = 2_100_000;
        /**
         * Seconds between keyframes; setKeyframeInterval keeps it within 1 to 5.
         */
        private float keyframeInterval = 2f;

        /**
         * When encoding, lose frames, or reset the bitrate to a lower value so the encoder
         * doesn't have a bitrate higher than this value at any point.
         * <p>The upper bound is 8,500,000.
         * <p>The default value is 6,000,000.
         */
        private int maxBitrate = 6_000_000;

        /**
         * When encoding, lose frames, or reset the bitrate to a higher value so the encoder
         * won't drop below this bitrate.
         * <p>The default value is 300,000.
         */
        private int minBitrate = 300_000;
        /**
         * Width 720 and height 1280, a portrait frame. 720 × 1280 = 921,600 pixels, well under the
         * setSize pixel limit.
         */
        private Vec2 size = new Vec2(720f, 1280f);

        /**
         * Target framerate, defaults to 30 fps.
         */
        private int targetFramerate = 30;

        /**
         * Use built in bitrate suggestions when performance allows.
         * <p>By default, this is enabled.
         */
        private boolean useAutoBitrate = true;

        /**
         * Off by default; it is switched only through enableTransparency.
         */
        private boolean enableTransparency = false;

        public boolean isTransparencyEnabled() {
            return this.enableTransparency;
        }

        public void enableTransparency(boolean enableTransparency) {
            this.enableTransparency = enableTransparency;
        }

        private AutomaticBitrateProfile autoBitrateProfile = AutomaticBitrateProfile.CONSERVATIVE;

        public boolean isUseAutoBitrate() {
            return useAutoBitrate;
        }

        public void setUseAutoBitrate(boolean useAutoBitrate) {
            this.useAutoBitrate = useAutoBitrate;
        }

        public boolean isUseBFrames() {
            return useBFrames;
        }

        public void setUseBFrames(boolean useBFrames) {
            this.useBFrames = useBFrames;
        }

        public int getInitialBitrate() {
            return initialBitrate;
        }

        public void setInitialBitrate(int initialBitrate) {
            // Inclusive bounds: 100,000 and 8,500,000 both pass. Each of the three bitrate setters
            // checks only its own value.
            if(initialBitrate < MIN_BITRATE || initialBitrate > MAX_BITRATE) {
                throw new IllegalArgumentException("initialBitrate provided (" + initialBitrate + ") must be between " + MIN_BITRATE + " and " + MAX_BITRATE);
            }
            this.initialBitrate = initialBitrate;
        }

        public float getKeyframeInterval() {
            return keyframeInterval;
        }

        public void setKeyframeInterval(float keyframeInterval) {
            // The range is inclusive and in seconds, so fractional values such as 1.5 pass, while
            // 0.5 or 6 throw.
            if (keyframeInterval < 1.0f || keyframeInterval > 5.0f) {
                throw new IllegalArgumentException("keyframeInterval provided (" + keyframeInterval + ") must be between 1 and 5");
            }
            this.keyframeInterval = keyframeInterval;
        }

        public int getMaxBitrate() {
            return maxBitrate;
        }

        public void setMaxBitrate(int maxBitrate) {
            if (maxBitrate < MIN_BITRATE || maxBitrate > MAX_BITRATE) {
                throw new IllegalArgumentException("maxBitrate provided (" + maxBitrate + ") must be between " + MIN_BITRATE + " and " + MAX_BITRATE);
            }
            this.maxBitrate = maxBitrate;
        }

        public int getMinBitrate() {
            return minBitrate;
        }

        public void setMinBitrate(int minBitrate) {
            if (minBitrate < MIN_BITRATE || minBitrate > MAX_BITRATE) {
                throw new IllegalArgumentException("minBitrate provided (" + minBitrate + ") must be between " + MIN_BITRATE + " and " + MAX_BITRATE);
            }
            this.minBitrate = minBitrate;
        }

        /**
         * Set encoding profile of automatic bitrate encoding.
         * @param autoBitrateProfile Encoding profile of automatic bitrate.
         */
        public void setAutoBitrateProfile(AutomaticBitrateProfile autoBitrateProfile) {
            this.autoBitrateProfile = autoBitrateProfile;
        }

        public AutomaticBitrateProfile getAutoBitrateProfile() {
            return this.autoBitrateProfile;
        }

        /**
         * Set video encoder size
         * @param width Desired video output width in pixels
         * @param height Desired video output height in pixels
         */
        public void setSize(int width, int height) {
            // The ints are converted to float and sent through the Vec2 overload, so the same
            // limits apply.
            setSize(new Vec2((float)width, (float)height));
        }

        /**
         * Set video encoder size from Vec2
         */

        public void setSize(Vec2 size) {
            // Each side must be 160 to 1920 inclusive, and the area must not exceed 2,073,600
            // (1920 × 1080). So 1920×1080 and 1080×1920 pass, but 1920×1200 (2,304,000) throws
            // even though both sides are in range.
            if (size.x < 160 || size.x > 1920
                || size.y < 160 || size.y > 1920 || size.x * size.y > 2073600) {
                throw new IllegalArgumentException(
                    "Size width (" + size.x + ") and height (" + size.y + ") must be between 160 and 1920, "
                  + "and total pixels must be fewer than 2,073,600");
            }

            // The given Vec2 is kept as is, not copied. Later changes the caller makes to it alter
            // this configuration's size.
            this.size = size;
        }

        public Vec2 getSize() {
            return size;
        }

        public int getTargetFramerate() {
            return targetFramerate;
        }

        /**
         * Set target framerate to use if encoder performance allows. Acceptable range is 10 to 60 fps.
         */
        public void setTargetFramerate(int targetFramerate) {
            // Inclusive bounds: 10 and 60 both pass.
            if (targetFramerate < 10 || targetFramerate > 60) {
                throw new IllegalArgumentException("targetFramerate provided (" + targetFramerate + ") must be between 10 and 60");
            }
            this.targetFramerate = targetFramerate;
        }
    }

    /**
     * A mutable value holder. The copy constructors in this file use Vec4(Vec4) so that instances
     * are not shared.
     */
    public static class Vec4 {
        public float x;
        public float y;
        public float z;
        public float w;

        public Vec4(float x, float y, float z, float w) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.w = w;
        }

        public Vec4(Vec4 vector) {
            this.x = vector.x;
            this.y = vector.y;
            this.z = vector.z;
            this.w = vector.w;
        }

        private float[] asArray() {
            return new float[] {x, y, z, w};
        }

        @Override
        public boolean equals(Object o) {
            // Requires the exact same class, so a subclass instance never equals a Vec4. Float ==
            // means NaN components never match, and 0.0f equals -0.0f.
            if (o == null || getClass() != o.getClass()) return false;
            if (o == this) return true;
            Vec4 rhs = (Vec4) o;
            return x == rhs.x && y == rhs.y && z == rhs.z && w == rhs.w;
        }
    }

    /**
     * A mutable pair used for sizes and positions. Holders copy it with Vec2(Vec2) where sharing
     * must be avoided.
     */
    public static class Vec2 {
        public float x;
        public float y;

        public Vec2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public Vec2(Vec2 vector) {
            this.x = vector.x;
            this.y = vector.y;
        }

        private float[] asArray() {
            return new float[] {x, y};
        }

        @Override
        public boolean equals(Object o) {
            // Same rules as Vec4.equals: exact class match and float == on both components.
            if (o == null || getClass() != o.getClass()) return false;
            if (o == this) return true;
            Vec2 rhs = (Vec2) o;
            return x == rhs.x && y == rhs.y;
        }
    }

    public static class Mixer {
        public static class Slot {
            public Slot() {}

            /**
             * fillColor, position and size are duplicated because the vector types are mutable.
             * The other fields are primitives, enums or a String.
             */
            public Slot(Slot slot) {
                this.aspect = slot.aspect;
                this.fillColor = new Vec4(slot.fillColor);
                this.gain = slot.gain;
                this.matchCanvasAspectMode = slot.matchCanvasAspectMode;
                this.matchCanvasSize = slot.matchCanvasSize;
                this.name = slot.name;
                this.position = new Vec2(slot.position);
                this.preferredVideoInput = slot.preferredVideoInput;
                this.preferredAudioInput = slot.preferredAudioInput;
                this.size = new Vec2(slot.size);
                this.transparency = slot.transparency;
                this.zIndex = slot.zIndex;
            }

            /**
             * with() starts from a new default slot. changing() hands this slot itself to the
             * builder, not a copy, unlike BroadcastConfiguration.changing.
             */
            public static Slot with(Builder<Slot> setup) { return setup.op(new Slot()); }
            public Slot changing(Builder<Slot> setup) { return setup.op(this); }

            /**
             * Get how to resize a device if its aspect ratio is different from the size of the slot
             */
            public AspectMode getAspect() { return aspect; }

            /**
             * Get color to fill any empty spaces in slot when using {@link #getAspect} has been set to fit.
             */
            public Vec4 getFillColor() { return fillColor; }

            public float getGain() { return gain; }
            public boolean getMatchCanvasAspectMode() { return matchCanvasAspectMode; }
            public boolean getMatchCanvasSize() { return matchCanvasSize; }
            public String getName() { return name; }
            public Vec2 getPosition() { return position; }
            public Device.Descriptor.DeviceType getPreferredAudioInput() { return preferredAudioInput; }
            public Device.Descriptor.DeviceType getPreferredVideoInput() { return preferredVideoInput; }
            public Vec2 getSize() { return size; }

            /** Get how transparent the slot is */
            public float getTransparency() { return transparency; }
            public int getzIndex() { return zIndex; }

            /**
             * Set how to resize a device if its aspect ratio is different from the size of the slot. Setting aspect manually will disable
             * synchronization of the aspect mode with the top-level canvasAspectMode
             */
            public void setAspect(AspectMode aspect) {
                // Clearing the flag first means a manual aspect always stops following the canvas
                // aspect mode, even when the value equals the canvas one.
                this.setMatchCanvasAspectMode(false);
                this.aspect = aspect;
            }

            /**
             * Set color to fill any empty spaces in slot when using {@link #setAspect} has been set to fit.
             */
            public void setFillColor(Vec4 fillColor) {
                // All four components must be within 0 to 1 inclusive. The first one out of range
                // throws, and the previous color is kept.
                for (float v : fillColor.asArray()) {
                    if (v < 0 || v > 1) {
                        throw new IllegalArgumentException("All elements in fillColor must be between 0 and 1");
                    }
                }
                this.fillColor = fillColor;
            }

            /**
             * Set the gain of an attached audio device.
             * @param gain Gain, must be in range [0,2]
             */
            public void setGain(float gain) {
                // Inclusive range; the default is 1.0.
                if (gain < 0f || gain > 2f) {
                    throw new IllegalArgumentException("Gain provided (" + gain + ") must be between 0 and 2");
                }
                this.gain = gain;
            }

            /** When a slot is synchronized with the mixer's aspect mode, its aspect mode will update to match it. */
            public void setMatchCanvasAspectMode(boolean matchCanvasAspectMode) { this.matchCanvasAspectMode = matchCanvasAspectMode; }

            /** When a slot is synchronized with the mixer's canvas size, its size  will update to match it. */
            public void setMatchCanvasSize(boolean matchCanvasSize) { this.matchCanvasSize = matchCanvasSize; }

            /**
             * Slot names are used to identify the source of a sample like broadcast
             * @param name Name for the slot, must contain between 1 and 50 characters.
             */
            public void setName(String name) {
                // Uses the shared validateSlotName rule, so null, empty or over-50-character names
                // throw and the old name stays.
                if (!BroadcastConfiguration.validateSlotName(name)) {
                    throw new IllegalArgumentException("name must be between 1 and 50 characters in length");
                }

                this.name = name;
            }

            /** Set position of slot */
            public void setPosition(Vec2 position) { this.position = position; }

            public void setPreferredAudioInput(Device.Descriptor.DeviceType preferredAudioInput) { this.preferredAudioInput = preferredAudioInput; }
            public void setPreferredVideoInput(Device.Descriptor.DeviceType preferredVideoInput) { this.preferredVideoInput = preferredVideoInput; }
            /**
             * Goes through setSize(Vec2), so it also turns off matchCanvasSize.
             */
            public void setSize(int x, int y) { this.setSize(new Vec2(x, y)); };

            /** Set size of slot using a Vec2
             * <p> Disables {@link #setMatchCanvasSize}.
             */
            public void setSize(Vec2 size) {
                // As with setAspect, a manual size detaches the slot from the canvas size. The
                // Vec2 is stored without a range check or a copy.
                this.setMatchCanvasSize(false);
                this.size = size;
            }

            /**
             * Set how transparent the slot is.
             * @param transparency Float between 1 (fully transparent) and 0 (opaque)
             */
            public void setTransparency(float transparency) {
                // 0 is opaque and 1 is fully transparent; both ends are allowed.
                if (transparency < 0f || transparency > 1f) {
                    throw new IllegalArgumentException("transparency provided (" + transparency + ") must be between 0 and 1");
                }
                this.transparency = transparency;
            }

            public void setzIndex(int zIndex) { this.zIndex = zIndex; }

            private AspectMode aspect = AspectMode.FIT;
            private Vec4 fillColor = new Vec4(0f, 0f, 0f, 0f);
            private float gain = 1.0f;
            private boolean matchCanvasAspectMode = true;
            private boolean matchCanvasSize = true;
            private String name = "default";
            private Vec2 position = new Vec2(0, 0);
            private Device.Descriptor.DeviceType preferredVideoInput = Device.Descriptor.DeviceType.CAMERA;
            private Device.Descriptor.DeviceType preferredAudioInput = Device.Descriptor.DeviceType.MICROPHONE;

            // Default 720x1280
            private Vec2 size = new Vec2(720f, 1280f);
            private float transparency = 0.0f;
            private int zIndex = 0;
        }

        private AspectMode canvasAspectMode = AspectMode.FIT;

        public AspectMode getCanvasAspectMode() {
            return canvasAspectMode;
        }

        public void setCanvasAspectMode(AspectMode canvasAspectMode) {
            this.canvasAspectMode = canvasAspectMode;
        }

        /**
         * A new mixer always starts with exactly one default slot.
         */
        public Mixer() { slots = new Slot[] { new Slot() }; }

        public Mixer(Mixer mixer) {
            slots = new Slot[] { new Slot() };
            slots = new Slot[mixer.slots.length];

            // Every slot is copied through Slot(Slot), so edits to the new mixer's slots do not
            // reach the source mixer.
            for (int i = 0; i < mixer.slots.length; i++) {
                slots[i] = new Slot(mixer.slots[i]);
            }

            this.canvasAspectMode = mixer.canvasAspectMode;
        }

        public static Mixer with(Builder<Mixer> setup) { return setup.op(new Mixer()); }
        /**
         * Like Slot.changing, this edits this mixer in place rather than a copy.
         */
        public Mixer changing(Builder<Mixer> setup) { return setup.op(this); }

        /**
         * Slots of the mixer canvas.
         */
        public Slot[] slots;
    }

    public BroadcastConfiguration() {}

    /**
     * Audio, video, mixer, network and autoReconnect are copied into new objects. The experiments array
     * reference is shared between both configurations.
     */
    public BroadcastConfiguration(BroadcastConfiguration configuration) {
        this.audio = new Audio(configuration.audio);
        this.video = new Video(configuration.video);
        this.mixer = new Mixer(configuration.mixer);
        this.autoReconnect = new AutoReconnect(configuration.autoReconnect);
        this.network = new Network();
        this.network.setUseIPv6(configuration.network.isUseIPv6());
        this.isStageBroadcaster = configuration.isStageBroadcaster;
        this.logLevel = configuration.logLevel;
        this.experiments = configuration.experiments;
    }

    public static class AutoReconnect {
        private boolean enabled = false;

        public boolean getEnabled() {
            return enabled;
        }

        public AutoReconnect() { }

        public AutoReconnect(AutoReconnect autoReconnect) {
            enabled = autoReconnect.enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class Network {
        private boolean useIpv6 = false;

        public boolean isUseIPv6() {
            return useIpv6;
        }

        public void setUseIPv6(boolean useIPv6) {
            this.useIpv6 = useIPv6;
        }
    }

    public static BroadcastConfiguration with(Builder<BroadcastConfiguration> setup) { return setup.op(new BroadcastConfiguration()); }
    /**
     * Unlike with(), the builder receives a copy of this configuration, so the original is left
     * untouched.
     */
    public BroadcastConfiguration changing(Builder<BroadcastConfiguration> setup) { return setup.op(new BroadcastConfiguration(this)); }

    /** Audio configuration settings. */
    public Audio audio = new Audio();

    /** Video configuration settings. */
    public Video video = new Video();

    /**
     * Mixer configuration describes the canvas properties. For more information about slots within the canvas,
     * see {@link BroadcastConfiguration.Mixer.Slot}
     */
    public Mixer mixer = new Mixer();

    public Network network = new Network();

    /**
     * Reconnect settings.
     */
    public AutoReconnect autoReconnect = new AutoReconnect();

    /**
     * Specifies what types of log messages are shown.
     */
    public LogLevel logLevel = Logging.isVerbose() ? LogLevel.DEBUG : LogLevel.ERROR;

    /**
     * Empty rather than null by default, so getExperiments returns an array unless setExperiments
     * was given null.
     */
    private ExperimentData[] experiments = new ExperimentData[] {};

    /**
     * Indicates whether or not a stage is being broadcasted.
     */
    public boolean isStageBroadcaster = false;

    public ExperimentData[] getExperiments() {
        return this.experiments;
    }

    /**
     * The array is stored, not copied; later edits to it by the caller show through here.
     */
    public void setExperiments(ExperimentData[] experiments) {
        this.experiments = experiments;
    }

    /**
     * null, "" and anything over 50 fail. length() counts UTF-16 units, so 26 characters outside
     * the Basic Multilingual Plane (52 units) also fail.
     */
    public static boolean validateSlotName(String slotName) {
        return slotName != null && slotName.length() >= 1 && slotName.length() <= 50;
    }
}
