/*
 * Blends an elevation overlay, and optionally an accent tint, into a colour when overlays are
 * enabled in the theme and the colour matches the theme surface. The theme attributes and the
 * display density are read once in the constructor. Colours default to 0 when an attribute is
 * missing.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
    /**
     * Evaluates to 5 and is used only as the accent's alpha.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005d);

    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.overlayColor = overlay;
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.accentColor = accent;
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.surfaceColor = surface;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeElevation(int color, float elevation) {
        boolean enabled = this.overlayEnabled;
        // The input alpha is ignored for this match, so a translucent surface colour still
        // qualifies; any other colour is returned unchanged.
        if (enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float elevationOverlayAlphaFactor = calculateOverlayAlphaFraction(elevation);
            int alpha = Color.alpha(color);
            int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, elevationOverlayAlphaFactor);
            // The accent tint is skipped at zero elevation and when no accent colour resolved.
            if (elevationOverlayAlphaFactor > 0.0f && this.accentColor != 0) {
                int accentAlpha = ELEVATION_DP;
                blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, accentAlpha), blended);
            }
            // The input colour's original alpha is put back on the blended result.
            return ColorUtils.setAlphaComponent(blended, alpha);
        }
        else {
            return color;
        }
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        float displayDensity = this.density;
        // A zero or negative density or elevation means no overlay.
        if (displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // The fraction is (4.5 * ln(1 + elevation / density) + 2) / 100, capped at 1. Elevation 8
        // at density 2 gives ln 5 ≈ 1.609, so 0.0924.
        return Math.min(((((float) Math.log1p(elevation / displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }
}
