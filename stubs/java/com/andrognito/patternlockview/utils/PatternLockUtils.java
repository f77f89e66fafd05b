// Stand-in for the PatternLockView library (com.andrognito.patternlockview, not served here): turns
// a drawn pattern into the text the app stores (each dot's index in the grid, row by row) and its
// MD5 in hex.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {}

    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        if (pattern == null) return "";
        StringBuilder text = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            text.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        }
        return text.toString();
    }

    public static String patternToMD5(PatternLockView view, List<PatternLockView.Dot> pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(patternToString(view, pattern).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
