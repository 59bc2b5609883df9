package com.evnefen.livenessdetection;

import android.Manifest;
import android.graphics.Color;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.enums.CameraFacing;
import com.evnefen.livenessdetection.localization.Language;

/**
 * Represents the configuration that is provided to <see cref="EvnefenLivenessDetection" /> to change, for example
 * - The overlay messages, colours and title's and subtitles on the Overlay screen
 * - To change whether we save the successful image of the liveness detection
 * - To change the colour of the overlay
 * - To pass a licence for the SDK
 **/
@SuppressWarnings("unused")
public class EvnefenLivenessDetectionConfiguration {
    /**
     * Fields are public, so a built configuration can still be changed directly after build()
     * without going through the builder.
     */
    public String correlationID;
    public String customAuthorizationToken;
    public String environmentKey;
    public boolean offlinePassiveLiveness;
    public String license;

    public boolean enableTorchButton;
    public CameraFacing cameraFacing;
    public int overlayBorderColor;
    public int overlayBorderThickness;
    public int torchButtonColor;

    public int overlayColor;

    public int overlayBrandingTitleColor;
    public String overlayBrandingTitleText;
    public int overlayBrandingSubtitleColor;
    public String overlayBrandingSubtitleText;

    public int overlayLabelTextColor;
    public int overlaySubLabelTextColor;

    public boolean saveImages;

    public Language language;

    /**
     * The constructor always sets this to the camera permission alone. The builder has no setter
     * for it.
     */
    public String[] permissions;

    /**
     * Values are copied at build time, so later builder calls do not reach a configuration that is
     * already built. Permissions are never taken from the builder.
     */
    private EvnefenLivenessDetectionConfiguration(Builder builder) {
        this.license = builder.license;
        this.overlayBrandingTitleText = builder.overlayBrandingTitleText;
        this.overlayBrandingSubtitleText = builder.overlayBrandingSubtitleText;
        this.saveImages = builder.saveImages;
        this.overlayBorderColor = builder.overlayBorderColor;
        this.overlayBorderThickness = builder.overlayBorderThickness;
        this.overlayLabelTextColor = builder.overlayLabelTextColor;
        this.overlaySubLabelTextColor = builder.overlaySubLabelTextColor;
        this.torchButtonColor = builder.torchButtonColor;
        this.overlayColor = builder.overlayColor;
        this.overlayBrandingTitleColor = builder.overlayBrandingTitleColor;
        this.overlayBrandingSubtitleColor = builder.overlayBrandingSubtitleColor;
        this.cameraFacing = builder.cameraFacing;
        this.enableTorchButton = builder.enableTorchButton;
        this.environmentKey = builder.environmentKey;
        this.correlationID = builder.correlationID;
        this.customAuthorizationToken = builder.customAuthorizationToken;
        this.language = builder.language;
        this.permissions = new String[]{Manifest.permission.CAMERA};
        this.offlinePassiveLiveness = builder.offlinePassiveLiveness;
    }

    @Keep
    public CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    @Keep
    public Language getLanguage() {
        return language;
    }

    /**
     * Returns the SDK license specified in the EvnefenLivenessDetection config
     */
    @Keep
    public String getLicense() {
        return license;
    }

    @Keep
    public boolean getOfflinePassiveLiveness() {
        return offlinePassiveLiveness;
    }

    @Keep
    public int getOverlayBorderColor() {
        return overlayBorderColor;
    }

    @Keep
    public int getOverlayBorderThickness() {
        return overlayBorderThickness;
    }

    @Keep
    public int getOverlayBrandingSubtitleColor() {
        return overlayBrandingSubtitleColor;
    }

    @Keep
    public String getOverlayBrandingSubtitleText() {
        return overlayBrandingSubtitleText;
    }

    @Keep
    public int getOverlayBrandingTitleColor() {
        return overlayBrandingTitleColor;
    }

    @Keep
    public String getOverlayBrandingTitleText() {
        return overlayBrandingTitleText;
    }

    @Keep
    public int getOverlayColor() {
        return overlayColor;
    }

    @Keep
    public int getOverlayLabelTextColor() {
        return overlayLabelTextColor;
    }

    @Keep
    public int getOverlaySubLabelTextColor() {
        return overlaySubLabelTextColor;
    }

    @Keep
    public String[] getPermissions() {
        // Returns the array field itself, so a caller that writes into it changes this
        // configuration.
        return permissions;
    }

    @Keep
    public int getTorchButtonColor() {
        return torchButtonColor;
    }

    @Keep
    public boolean isEnableTorchButton() {
        return enableTorchButton;
    }

    @Keep
    public boolean saveImages() {
        return saveImages;
    }

    /**
     * A fluent configuration builder pattern for <see cref="EvnefenLivenessDetection" /> instance.
     * Allows for editing of what text is displays on the overlay and also allows the licence key to be provided.
     **/
    @Keep
    public static class Builder {

        /**
         * Public and false by default. It can be set directly or through
         * enableOfflinePassiveLiveness.
         */
        public boolean offlinePassiveLiveness = false;
        /**
         * No default is given in the constructor, so this stays null unless it is set or cloned.
         * correlationID, by contrast, starts as an empty string.
         */
        private String customAuthorizationToken;
        private String correlationID;
        private Language language;
        private String environmentKey;
        private CameraFacing cameraFacing;
        private boolean enableTorchButton;
        private int overlayBorderColor;
        private int overlayBorderThickness;
        private int torchButtonColor;
        private int overlayColor;
        private int overlayBrandingTitleColor;
        private int overlayBrandingSubtitleColor;
        private int overlayLabelTextColor;
        private int overlaySubLabelTextColor;
        private String overlayBrandingTitleText;
        private String overlayBrandingSubtitleText;
        /**
         * This initialiser is always overwritten by the constructor, so a null license passed in
         * is stored as null.
         */
        private String license = "";
        private boolean saveImages;

        @Keep
        public Builder cloneConfiguration(EvnefenLivenessDetectionConfiguration configuration) {
            this.overlayBrandingTitleText = configuration.overlayBrandingTitleText;
            this.overlayBrandingSubtitleText = configuration.overlayBrandingSubtitleText;
            this.saveImages = configuration.saveImages;
            this.overlayBorderColor = configuration.overlayBorderColor;
            this.overlayBorderThickness = configuration.overlayBorderThickness;
            this.overlayLabelTextColor = configuration.overlayLabelTextColor;
            this.overlaySubLabelTextColor = configuration.overlaySubLabelTextColor;
            this.torchButtonColor = configuration.torchButtonColor;
            this.overlayColor = configuration.overlayColor;
            this.overlayBrandingTitleColor = configuration.overlayBrandingTitleColor;
            this.overlayBrandingSubtitleColor = configuration.overlayBrandingSubtitleColor;
            this.cameraFacing = configuration.cameraFacing;
            this.enableTorchButton = configuration.enableTorchButton;
            this.environmentKey = configuration.environmentKey;
            this.correlationID = configuration.correlationID;
            this.customAuthorizationToken = configuration.customAuthorizationToken;
            this.offlinePassiveLiveness = configuration.offlinePassiveLiveness;
            this.language = configuration.language;
            return this;
        }

        /**
         * Give the <see cref="EvnefenLivenessDetectionConfiguration" /> builder a license string to user the SDK with.
         *
         * @param license License string needed for the SDK to scan
         **/
        @Keep
        public Builder(String license) {
            // Defaults, each replaceable through the matching setter or cloneConfiguration.
            overlayBrandingTitleText = "";
            overlayBrandingSubtitleText = "";
            this.saveImages = false;
            this.enableTorchButton = true;

            // Default overlay colors
            int blackWithAlpha = Color.argb(80, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK));
            // Alpha 80 of 255 is about 31% opaque black, i.e. 0x50000000, so the camera preview
            // stays visible behind the overlay.
            this.overlayColor = blackWithAlpha;
            this.overlayBorderColor = Color.WHITE;
            // CircleCutoutOverlay draws the border only when thickness is above zero, so 0 or a
            // negative value hides it.
            this.overlayBorderThickness = 7;
            this.overlayLabelTextColor = Color.WHITE;
            this.overlaySubLabelTextColor = Color.WHITE;
            this.torchButtonColor = Color.WHITE;

            this.overlayBrandingTitleColor = Color.WHITE;
            this.overlayBrandingSubtitleColor = Color.WHITE;
            this.cameraFacing = CameraFacing.Front;
            this.correlationID = "";

            this.language = Language.ENGLISH;

            // Default key, used unless setEnvironmentKey or cloneConfiguration replaces it.
            environmentKey = "U1jA/MDkSV3LXxSyN7SQ+EuZXCntgVfNk6mrfX+1rTTofay0+VEVH2rw5qtVkzs0v9rQ3noqqlT6hCHmkEHrOUiRzbuXpv7fANIFTokBlf1Czknmwm4gotqBg2Jt1h8HFNRPqTTVlp5QM9aDPItXi7uo8/bmlGquAGA4+vEjjCf7EBAPjfwVxoooQGY7QB2/BMMaMGwMV1lRkyegr6WX86n2385fr+2PUZFe1aZI+k4hoqz8j16mlx0WyYW+efhHMcjz9Zj5YvR3qE5xQRANY01CuV57Tcnqo0nkBAZDCJalB4D1LPZsOgj4ssXLDoomI5Cn4xvH4CRur2ypcVsG+Hp8TXF2//snuh3SPwvRToHsLGVpwhonm1t4Qp+dUiCcf8sxkv/0vB/ltoq8JLPBlIOluW3l22M3Rtj6+ThHlT5+4xYLQ+a5cq5ZYKI196Ak7pdrjfo2DDrAgQ1s/s2hQsqvRFGuXiWCIIBRwUqb6c7SFc9fGc2QIufvfoUbXgRspKS4M+TEilmKs6YUizPdqeShnsM6G7yfkpxwmD4BeQM/L0Mn0xlukP6sIKxIMX9A6nv6+lV4H2TGgOnu4Pj593rtR41z0Gplur8BI4zk5vtr6jxU5XftAXKaDbuN9IO5zpkTbnUsU3UxLbwzOdZljQIUNW6x4+UYOgnJA9ZxRqDzthXFjMnyHQ0h/3BRP1et65cAwrATnNFUxPOttHl0tvAsSY2wNfbpUiG5G75w2ozpQgqaO3SUSQzIBuAlacqLYm53ncTDi3z6RIat+Zwik3KKxTWdhYQvuyPgWJmUmSlEFcSHu23T5tzdgXf5KoDulNFvKJtvCuiHs5k2RAm3lBYyeQrBUdUJx0hrBM25TJXGU3yuSUD1bpUkeNFnCHk2CWy9xCpcKz60Znz1Hvb+hfy0tzRVprYFs7BwRLA1i5lyqffUvusttXb+g0reqCf4MLcti+0AIXqprdx2ZEYjHqtWMBkiWrLd+sh94bc4CXcYyGDI6pjTrTxtKLs5RvVodaof9cpGqf33brBn+11AmaPpGDJx4K53Jl1GpU8rkCM5p6qkKyR/NnBqfFbiru/XqHQ/1kFz2hArkDBmQV5WMmxsVbS41IbNpasqGebO4ALBwGhkfTVvyYhKdiaBTRRPWEl+oZSXWCgF17/u+O5WA3o0l4hAaT08/FJvq/SbENlFN2edn05qZ4QZL/sgJ4vycd+lw1VcjiuHlUFP433Y6jiFeegL1OgTcR5xOXTKIL9TbEjrDGwbltBnFJBEocwwHCO70R4fA2SQW+8zyRZuzhHCaYZaLB+ghnTNBkvzvskgjqmed9VHu+X1JCPsxBq4Cjc9nY6sUIMOwe7OQwbS2g==";
            this.license = license;
        }

        @Keep
        public EvnefenLivenessDetectionConfiguration build() {
            // Each call makes a new configuration from the builder's current state, so one builder
            // can produce several configurations.
            return new EvnefenLivenessDetectionConfiguration(this);
        }

        @Keep
        public Builder enableOfflinePassiveLiveness(boolean offlinePassiveLiveness) {
            this.offlinePassiveLiveness = offlinePassiveLiveness;
            return this;
        }

        /**
         * Set whether the torch button is visible
         *
         * @param enableTorchButton Whether the torch button is visible
         **/
        @Keep
        public Builder enableTorchButton(boolean enableTorchButton) {
            this.enableTorchButton = enableTorchButton;
            return this;
        }

        /**
         * Whether the images which pass the Liveness detection are saved
         *
         * @param save true iff passed images should be saved
         **/
        @Keep
        public Builder saveImages(boolean save) {
            this.saveImages = save;
            return this;
        }

        @Keep
        public Builder setCameraFacing(CameraFacing direction) {
            // No null check: a null direction is stored as given.
            cameraFacing = direction;
            return this;
        }

        public Builder setCorrelationID(String correlationID) {
            this.correlationID = correlationID;
            return this;
        }

        public Builder setCustomAuthorizationToken(String customAuthorizationToken) {
            this.customAuthorizationToken = customAuthorizationToken;
            return this;
        }

        public Builder setEnvironmentKey(String environmentKey) {
            this.environmentKey = environmentKey;
            return this;
        }

        @Keep
        public Builder setLanguage(Language language) {
            this.language = language;
            return this;
        }

        /**
         * Sets the colour of the overlay boundary
         *
         * @param color Color to be set as the colour of the overlay boundary
         */
        @Keep
        public Builder setOverlayBorderColor(int color) {
            this.overlayBorderColor = color;
            return this;
        }

        /**
         * Set border thickness
         *
         * @param thickness Overlay border thickness
         */
        @Keep
        public Builder setOverlayBorderThickness(int thickness) {
            // No range check is made here. Any value of 0 or less turns off the border drawn
            // around the cutout.
            this.overlayBorderThickness = thickness;
            return this;
        }


        /**
         * Sets the text colour of the Branding subtitle
         *
         * @param color Color to be set as text colour for the Branding subtitle
         */
        @Keep
        public Builder setOverlayBrandingSubtitleColor(int color) {
            this.overlayBrandingSubtitleColor = color;
            return this;
        }

        /**
         * Sets the text of the Branding subtitle
         *
         * @param subtitleText Branding subtitle text to be set on the overlay
         */
        @Keep
        public Builder setOverlayBrandingSubtitleText(String subtitleText) {
            this.overlayBrandingSubtitleText = subtitleText;
            return this;
        }

        /**
         * Sets the text colour of the Branding Title
         *
         * @param color Color to be set as text colour for the Branding Title
         */
        @Keep
        public Builder setOverlayBrandingTitleColor(int color) {
            this.overlayBrandingTitleColor = color;
            return this;
        }

        /**
         * Sets the text of the Branding Title
         *
         * @param titleText Branding title text to be set on the overlay
         */
        @Keep
        public Builder setOverlayBrandingTitleText(String titleText) {
            this.overlayBrandingTitleText = titleText;
            return this;
        }

        /**
         * Sets the colour of the overlay
         *
         * @param color Color to be set as the colour of the overlay
         */
        @Keep
        public Builder setOverlayColor(int color) {
            // Colours are packed ARGB ints as used by android.graphics.Color. An alpha of 0 makes
            // the element fully transparent.
            this.overlayColor = color;
            return this;
        }


        /**
         * Sets the main label text colour of the overlay
         *
         * @param color Color to be set as text colour for the labels on the overlay
         */
        @Keep
        public Builder setOverlayLabelTextColor(int color) {
            this.overlayLabelTextColor = color;
            return this;
        }

        /**
         * Sets the colour of the overlay sub label text colour.
         *
         * @param color Color to be set as text colour for the sub-labels on the overlay
         */
        @Keep
        public Builder setOverlaySubLabelTextColor(int color) {
            this.overlaySubLabelTextColor = color;
            return this;
        }

        /**
         * Sets the colour of the torch button
         *
         * @param color Color to be set as tint for the torch button in the SDK
         */
        @Keep
        public Builder setTorchButtonColor(int color) {
            this.torchButtonColor = color;
            return this;
        }


    }
}
