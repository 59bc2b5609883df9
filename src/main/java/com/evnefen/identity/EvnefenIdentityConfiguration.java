package com.evnefen.identity;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.evnefen.identity.enums.CameraFacing;
import com.evnefen.identity.localization.Language;

/**
 * Class used to hold the SDK configuration details
 */
public class EvnefenIdentityConfiguration {

    /**
     * The license
     */
    public String license;

    /**
     * Gets the license
     *
     * @return The license
     */
    @Keep
    public String getLicense() {
        // No default exists. This is whatever was passed to Builder(String) or later written to
        // the builder's public field, and it may be null.
        return license;
    }

    /**
     * The overlay branding title text
     */
    public String overlayBrandingTitleText;

    /**
     * Gets the overlay branding title text
     *
     * @return The overlay branding title text
     */
    @Keep
    public String getOverlayBrandingTitleText() {
        // Copied from the builder, whose default is the empty string. BrandTextOverlay upper-cases
        // this value on every read, so it has to be non-null there.
        return overlayBrandingTitleText;
    }

    /**
     * The overlay branding subtitle text
     */
    public String overlayBrandingSubtitleText;

    /**
     * Gets the overlay branding subtitle text
     *
     * @return The overlay branding subtitle text
     */
    @Keep
    public String getOverlayBrandingSubtitleText() {
        // Same rules as the title text: the builder default is the empty string, and
        // BrandTextOverlay upper-cases it on every read.
        return overlayBrandingSubtitleText;
    }

    /**
     * Whether to save the scan plan images
     */
    public boolean saveImages;

    /**
     * Gets whether the scan plan images are saved
     *
     * @return Whether to save the images
     */
    @Keep
    public boolean saveImages() {
        // Defaults to false.
        return saveImages;
    }


    /**
     * The enable multi phase verification
     */
    public boolean enableMultiPhaseVerification;

    /**
     * Enables or disables the multi phase verification
     *
     * @return whether to enable multi phase verification
     */
    @Keep
    public boolean isEnableMultiPhaseVerification() {
        // Defaults to false.
        return enableMultiPhaseVerification;
    }


    /**
     * The overlay color
     */
    public int overlayColor;

    /**
     * Gets the overlay color
     *
     * @return The overlay color
     */
    @Keep
    public int getOverlayColor() {
        // ARGB int. The builder default is black with alpha 80 of 255, about 31% opaque.
        return overlayColor;
    }

    /**
     * The overlay branding title text color
     */
    public int overlayBrandingTitleColor;

    /**
     * Gets the overlay branding title text color
     *
     * @return The overlay branding title text color
     */
    @Keep
    public int getOverlayBrandingTitleColor() {
        // ARGB int. The builder default -1 is 0xFFFFFFFF, the same value as Color.WHITE, and
        // BrandTextOverlay passes it on unchanged.
        return overlayBrandingTitleColor;
    }

    /**
     * The overlay branding subtitle text color
     */
    public int overlayBrandingSubtitleColor;

    /**
     * Gets the overlay branding subtitle text color
     *
     * @return The overlay branding subtitle text color
     */
    @Keep
    public int getOverlayBrandingSubtitleColor() {
        // ARGB int, default -1 (0xFFFFFFFF, opaque white).
        return overlayBrandingSubtitleColor;
    }

    /**
     * The default camera to use while scanning
     */
    public CameraFacing cameraFacing;

    /**
     * Gets the default camera to use while scanning
     *
     * @return The default camera to use while scanning
     */
    @Keep
    public CameraFacing getCameraFacing() {
        // Defaults to CameraFacing.Back. A null set through the builder is stored and returned as
        // is.
        return cameraFacing;
    }


    /**
     * The enable torch button
     */
    public boolean enableTorchButton;

    /**
     * Enables or disables the torch button
     *
     * @return whether to enable the torch button
     */
    @Keep
    public boolean isEnableTorchButton() {
        // Defaults to true.
        return enableTorchButton;
    }


    /**
     * The torch button color
     */
    public int torchButtonColor;

    /**
     * Gets the torch button color
     *
     * @return The torch button color
     */
    @Keep
    public int getTorchButtonColor() {
        // ARGB int, default -1 (opaque white).
        return torchButtonColor;
    }


    /**
     * The overlay border color
     */
    public int overlayBorderColor;

    /**
     * Gets the overlay border color
     *
     * @return The overlay border color
     */
    @Keep
    public int getOverlayBorderColor() {
        // ARGB int, default -1 (opaque white).
        return overlayBorderColor;
    }


    /**
     * The overlay border thickness
     */
    public int overlayBorderThickness;

    /**
     * Gets the overlay border thickness
     *
     * @return The overlay border thickness
     */
    @Keep
    public int getOverlayBorderThickness() {
        // Default 7. No range or unit conversion is applied in this class.
        return overlayBorderThickness;
    }


    /**
     * The overlay border length
     */
    public int overlayBorderLength;

    /**
     * Gets the overlay border length
     *
     * @return The overlay border length
     */
    @Keep
    public int getOverlayBorderLength() {
        // Default 40. No range check is applied in this class.
        return overlayBorderLength;
    }


    /**
     * The overlay label text color
     */
    public int overlayLabelTextColor;

    /**
     * Gets the overlay label text color
     *
     * @return The overlay label text color
     */
    @Keep
    public int getOverlayLabelTextColor() {
        // ARGB int, default -1 (opaque white).
        return overlayLabelTextColor;
    }


    /**
     * The overlay sub label text color
     */
    public int overlaySubLabelTextColor;

    /**
     * Gets the overlay sub label text color
     *
     * @return The overlay sub label text color
     */
    @Keep
    public int getOverlaySubLabelTextColor() {
        // ARGB int, default -1 (opaque white).
        return overlaySubLabelTextColor;
    }

    /**
     * Gets the currently selected language
     *
     * @return The get currently selected language
     */
    @Keep
    public Language getLanguage() {
        // The field is declared further down, which Java allows for method bodies. It defaults to
        // Language.ENGLISH, and GenericIDCardScanner builds its text provider from this value.
        return language;
    }


    /**
     * The cutout corner radius
     */
    public int cutoutCornerRadius;

    /**
     * Gets the cutout corner radius
     *
     * @return The cutout corner radius
     */
    @Keep
    public int getCutoutCornerRadius() {
        // Default 0.
        return cutoutCornerRadius;
    }

    /**
     * The enable Help message
     */
    public boolean enableHelpMessage;

    /**
     * Enables or disables the Help message
     *
     * @return whether to enable the help message
     */
    @Keep
    public boolean isEnableHelpMessage() {
        // Defaults to true.
        return enableHelpMessage;
    }

    /**
     * Gets the environment key
     *
     * @return The environment key
     */
    @Keep
    public String getEnvironmentKey() {
        // Holds the builder's built-in string unless setEnvironmentKey replaced it before build().
        return environmentKey;
    }

    /**
     * The correlation ID
     */
    public String correlationID;

    /**
     * Gets the correlation ID
     *
     * @return The correlation ID
     */
    @Keep
    public String getCorrelationID() {
        // Null unless setCorrelationID was called with a value.
        return correlationID;
    }

    /**
     * Enable partial scanning
     */
    public boolean enablePartialScanning;

    /**
     * Enables or disables the partial scanning
     *
     * @return whether to enable the partial scanning
     */
    @Keep
    public Boolean isEnablePartialScanning() {
        // Autoboxed from a primitive field, so this never returns null. Defaults to true.
        return enablePartialScanning;
    }

    /**
     * The Language that will be used
     */
    public Language language;

    /**
     * The environment key
     */
    public String environmentKey;

    /**
     * Enables or disables the manual scan button
     */
    public boolean enableManualCapture;

    /**
     * Enables or disables the manual scan button
     *
     * @return whether to enable the manual scan button
     */
    @Keep
    public Boolean isEnableManualCapture() {
        // Autoboxed from a primitive field, so this never returns null. Defaults to false.
        return enableManualCapture;
    }

    /**
     * The permissions required by the SDK to perform scans
     */
    public String[] permissions;

    /**
     * Gets the permissions
     *
     * @return The permissions
     */
    @Keep
    public String[] getPermissions() {
        // The constructor sets this to a new one-element array holding only the camera permission.
        // No builder value affects it.
        return permissions;
    }

    /**
     * The custom authorization token
     */
    public String customAuthorizationToken;

    /**
     * A builder class used to create a configuration
     */
    @Keep
    public static class Builder {


        /**
         * The license is set only by the constructor or by writing this public field.
         * customAuthorizationToken stays null until its setter runs.
         */
        public String license, customAuthorizationToken;

        public String overlayBrandingTitleText = "";

        public String overlayBrandingSubtitleText = "";

        public boolean saveImages = false;

        public boolean enableMultiPhaseVerification = false;

        /**
         * Color.argb(80, 0, 0, 0) = 0x50000000, which is black with alpha 80 of 255.
         */
        public int overlayColor = Color.argb(80, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK));

        /**
         * As an ARGB int, -1 is 0xFFFFFFFF, equal to Color.WHITE. Every other -1 color default
         * below has the same value.
         */
        public int overlayBrandingTitleColor = -1;

        public int overlayBrandingSubtitleColor = -1;

        public CameraFacing cameraFacing = CameraFacing.Back;

        public boolean enableTorchButton = true;

        public int torchButtonColor = -1;

        public int overlayBorderColor = -1;

        /**
         * Thickness 7 and length 40 are passed on without any range check.
         */
        public int overlayBorderThickness = 7;

        public int overlayBorderLength = 40;

        public int overlayLabelTextColor = -1;

        public int overlaySubLabelTextColor = -1;

        public int cutoutCornerRadius = 0;

        public boolean enableHelpMessage = true;

        /**
         * Stays null in the configuration when setCorrelationID is never called.
         */
        public String correlationID = null;

        public boolean enablePartialScanning = true;

        public Language language = Language.ENGLISH;

        /**
         * Used unless setEnvironmentKey is called. The constructor copies whichever value is
         * current at build().
         */
        public String environmentKey = "U1jA/MDkSV3LXxSyN7SQ+EuZXCntgVfNk6mrfX+1rTTofay0+VEVH2rw5qtVkzs0+s8UO11rpVIm/gZcDylBtZcvbkNkOUrO/5e+XvpkWlI0K44uRPF+1anT/0h1uugdb+rhZJjHVELqoBJKzNfbTrt/X0uP+Qvs1WFBC8VkVqlaU/wSLtDkjM7mnxPGC8VanhuEYvNkWwU3TfMBxl70uUnMPXWvfzEKQdVn7XeM56/CiXp13OYK6s7e4QcvYOchIIif3pZGVsJmWJqUrZouU9nESRFMhYCKMsEEs0VZ4Z7FtFpa+zNYB1jbkbfSlnHqw+5S3iXE9bupwg4/n9iFVwubYtGgvwygtXPLEOz2AgYo/fUlhaCPpsfjW8VPEHdPzLYGInVyMz37cCNvgj82zysRnLEx1wdgBSbUv05ko3wx2OayDhFt4+XuHij1MUwcMMg+jcnrTluJiWntH2cnBFbFIw21nPG4ZJovmNaOd4iF7eE87wCs44BU9594X6NFxwS3bRmj36+NcsLY3QgkOHKjCtV5Sm4h12D4uIM6Zx4N8/7gUHA+F7SL1TgMwryA+Q+9GK7Ym8Mocw42bQ0DYhR0w9OhXBI4ISAeyeFxSIGjBBdLQ5jmNWWpMOjy5kB73qRW2I3tYQcS/Jb0lJ0A/ITeBZW0oFPirzw97mS7s8TBrrNOeQTDjDiFXzpih4W8a6WCseCLg126mCw20A/DgWJ8tSUbJtlhsBLmVy5qRSm0kMFEtNtRSo7Yz5eEFEClRgCAb9vQyL5InQThZ50VSEA4LUoE6NClmS/IxDcHHGEfg0V1YexCkln6tatQwl7MOnyHNGX3MauKJ+4J3nLp09fGsTwaSBBdFib+MKOomjLFQ1zdtJ/2SGEt8rDijnW/Ueeft5zc3PcXJM7r/7A3D77ipNWaMU988+u4qZ+rmAeB4Wtmbsm46hnYefG0kvF5JaX+8325OfZ0r6xqlMqshIm05urrfjPvBnq8u6GRK8RjP8OnEhZsNJkGrRqejNcIE2AM9B9B63NneqjpWO4U4JCE28hrUxyQugSxEJfujw5b9usNvHIuAAUHsVKO73xyibXW3HiCphaVs7clu2/1ioO52hjtCQ7rs+FuwtDlrPBXpkSqsClWtbdONVGKyP8K/Mm+FKTgmJmUWc59c2Zcs0OlfMw+MHu9KEEfXZoKYIRFiFwg4o2psHAp6M08on5WlKLV8B59RVwQ4CRIS4jODG2lwAEPyoeuA3ih9kQ/nATIsbZbx1lPGg2s/Y9YoMquV+bCDnLz96BxPNw1eS0NWTdA6mRypMWXuK46U60VhHqvEXXY1561Ztf1iRDGMUtbDzEk2FXKeHhtTfq8RaOBXsn1gpTks+y0s0OBoejsSCA=";

        public boolean enableManualCapture = false;

        /**
         * Sets the camera facing to use for image capture
         *
         * @param cameraFacing The camera facing to use for image capture
         * @return Builder
         */
        @Keep
        public Builder setCameraFacing(CameraFacing cameraFacing) {
            // No null or range check. Like every setter here, it stores the argument as given and
            // returns this for chaining.
            this.cameraFacing = cameraFacing;
            return this;
        }

        /**
         * Sets the language that will be used for the SDK
         *
         * @param language The language that will be used
         * @return Builder
         */
        @Keep
        public Builder setLanguage(Language language) {
            this.language = language;
            return this;
        }

        /**
         * Enable manual capture
         *
         * @param enableManualCapture Manual capture is enabled or disabled depending on this value
         * @return Builder
         */
        @Keep
        public Builder enableManualCapture(boolean enableManualCapture) {
            this.enableManualCapture = enableManualCapture;
            return this;
        }

        /**
         * Sets the environment key
         *
         * @param environmentKey The environment key
         * @return Builder
         */
        @Keep
        public Builder setEnvironmentKey(String environmentKey) {
            this.environmentKey = environmentKey;
            return this;
        }

        /**
         * There is no setter for the license. Apart from the public field, this is the only place
         * it is set, and it is not checked for null.
         */
        @Keep
        public Builder(String license) {
            this.license = license;
        }

        /**
         * Sets the overlay color
         *
         * @param overlayColor The overlay color
         * @return Builder
         */
        @Keep
        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        /**
         * Sets the overlay branding title text
         *
         * @param overlayBrandingTitleText The overlay branding title text
         * @return Builder
         */
        @Keep
        public Builder setOverlayBrandingTitleText(String overlayBrandingTitleText) {
            this.overlayBrandingTitleText = overlayBrandingTitleText;
            return this;
        }

        /**
         * Sets the overlay branding subtitle text
         *
         * @param overlayBrandingSubtitleText The overlay branding subtitle text
         * @return Builder
         */
        @Keep
        public Builder setOverlayBrandingSubtitleText(String overlayBrandingSubtitleText) {
            this.overlayBrandingSubtitleText = overlayBrandingSubtitleText;
            return this;
        }

        /**
         * Sets whether the scan plan images are saved
         *
         * @param saveImages Whether to save the images
         * @return Builder
         */
        @Keep
        public Builder saveImages(boolean saveImages) {
            this.saveImages = saveImages;
            return this;
        }


        /**
         * Enable multi phase verification
         *
         * @param enableMultiPhaseVerification multi phase verification is enabled or disabled depending on this value
         * @return Builder
         */
        @Keep
        public Builder enableMultiPhaseVerification(boolean enableMultiPhaseVerification) {
            this.enableMultiPhaseVerification = enableMultiPhaseVerification;
            return this;
        }


        /**
         * Sets the overlay branding title text color
         *
         * @param overlayBrandingTitleColor The overlay branding title text color
         * @return Builder
         */
        @Keep
        public Builder setOverlayBrandingTitleColor(int overlayBrandingTitleColor) {
            this.overlayBrandingTitleColor = overlayBrandingTitleColor;
            return this;
        }

        /**
         * Sets the overlay branding subtitle text color
         *
         * @param overlayBrandingSubtitleColor The overlay branding subtitle text color
         * @return Builder
         */
        @Keep
        public Builder setOverlayBrandingSubtitleColor(int overlayBrandingSubtitleColor) {
            this.overlayBrandingSubtitleColor = overlayBrandingSubtitleColor;
            return this;
        }


        /**
         * Enable torch button
         *
         * @param enableTorchButton torch button is enabled or disabled depending on this value
         * @return Builder
         */
        @Keep
        public Builder enableTorchButton(boolean enableTorchButton) {
            this.enableTorchButton = enableTorchButton;
            return this;
        }


        /**
         * Sets the torch button color
         *
         * @param torchButtonColor The torch button color
         * @return Builder
         */
        @Keep
        public Builder setTorchButtonColor(int torchButtonColor) {
            this.torchButtonColor = torchButtonColor;
            return this;
        }


        /**
         * Sets the overlay border color
         *
         * @param overlayBorderColor The overlay border color
         * @return Builder
         */
        @Keep
        public Builder setOverlayBorderColor(int overlayBorderColor) {
            this.overlayBorderColor = overlayBorderColor;
            return this;
        }

        /**
         * Sets the overlay border thickness
         *
         * @param overlayBorderThickness The overlay border thickness
         * @return Builder
         */
        @Keep
        public Builder setOverlayBorderThickness(int overlayBorderThickness) {
            this.overlayBorderThickness = overlayBorderThickness;
            return this;
        }

        /**
         * Sets the overlay border length
         *
         * @param overlayBorderLength The overlay border length
         * @return Builder
         */
        @Keep
        public Builder setOverlayBorderLength(int overlayBorderLength) {
            this.overlayBorderLength = overlayBorderLength;
            return this;
        }


        /**
         * Sets the overlay label text color
         *
         * @param overlayLabelTextColor The overlay label text color
         * @return Builder
         */
        @Keep
        public Builder setOverlayLabelTextColor(int overlayLabelTextColor) {
            this.overlayLabelTextColor = overlayLabelTextColor;
            return this;
        }

        /**
         * Sets the overlay sub label text color
         *
         * @param overlaySubLabelTextColor The overlay sub label text color
         * @return Builder
         */
        @Keep
        public Builder setOverlaySubLabelTextColor(int overlaySubLabelTextColor) {
            this.overlaySubLabelTextColor = overlaySubLabelTextColor;
            return this;
        }


        /**
         * Sets the cutout corner radius
         *
         * @param cutoutCornerRadius The cutout corner radius
         * @return Builder
         */
        @Keep
        public Builder setCutoutCornerRadius(int cutoutCornerRadius) {
            this.cutoutCornerRadius = cutoutCornerRadius;
            return this;
        }

        /**
         * Enables or disables the help message
         *
         * @param enableHelpMessage indicates whether the help message will be enabled or disabled.
         * @return Builder
         */
        @Keep
        public Builder setEnableHelpMessage(boolean enableHelpMessage) {
            this.enableHelpMessage = enableHelpMessage;
            return this;
        }

        /**
         * Sets the correlation ID
         *
         * @param correlationID The correlation ID
         * @return Builder
         */
        @Keep
        public Builder setCorrelationID(String correlationID) {
            this.correlationID = correlationID;
            return this;
        }

        /**
         * Enable partial scanning
         *
         * @param enablePartialScanning partial scanning is enabled or disabled depending on this value
         * @return Builder
         */
        @Keep
        public Builder enablePartialScanning(boolean enablePartialScanning) {
            this.enablePartialScanning = enablePartialScanning;
            return this;
        }

        /**
         * Set a custom authorization token
         *
         * @param customAuthorizationToken The custom authorization token
         * @return Builder
         */
        public Builder setCustomAuthorizationToken(String customAuthorizationToken) {
            this.customAuthorizationToken = customAuthorizationToken;
            return this;
        }

        /**
         * Builds that configuration object
         *
         * @return The configuration that was created
         */
        @Keep
        public EvnefenIdentityConfiguration build() {
            // Each call returns a new configuration from the builder's current values, so one
            // builder can produce several independent configurations.
            return new EvnefenIdentityConfiguration(this);
        }

    }

    /**
     * Creates a new EvnefenIdentityConfiguration
     *
     * @param builder The builder that contains all the values for the configuration
     */
    public EvnefenIdentityConfiguration(Builder builder) {
        // Copies field by field. Reassigning a builder field after build() leaves this object
        // unchanged.
        license = builder.license;

        overlayBrandingTitleText = builder.overlayBrandingTitleText;
        overlayBrandingSubtitleText = builder.overlayBrandingSubtitleText;

        saveImages = builder.saveImages;
        enableMultiPhaseVerification = builder.enableMultiPhaseVerification;

        overlayColor = builder.overlayColor;
        overlayBrandingTitleColor = builder.overlayBrandingTitleColor;
        overlayBrandingSubtitleColor = builder.overlayBrandingSubtitleColor;
        cameraFacing = builder.cameraFacing;
        enableTorchButton = builder.enableTorchButton;
        torchButtonColor = builder.torchButtonColor;
        overlayBorderColor = builder.overlayBorderColor;
        overlayBorderThickness = builder.overlayBorderThickness;
        overlayBorderLength = builder.overlayBorderLength;
        overlayLabelTextColor = builder.overlayLabelTextColor;
        overlaySubLabelTextColor = builder.overlaySubLabelTextColor;
        cutoutCornerRadius = builder.cutoutCornerRadius;
        enableHelpMessage = builder.enableHelpMessage;
        environmentKey = builder.environmentKey;
        correlationID = builder.correlationID;
        customAuthorizationToken = builder.customAuthorizationToken;
        enablePartialScanning = builder.enablePartialScanning;

        language = builder.language;
        enableManualCapture = builder.enableManualCapture;

        // Always a fresh array containing only the camera permission, independent of the builder.
        permissions = new String[]{
                android.Manifest.permission.CAMERA,
        };
    }

}
