/*
 * Checks EmulatorUtils.isEmulator against build values set through Robolectric's ShadowBuild. The
 * cases are a phone fingerprint, an emulator-image fingerprint, and emulator hardware on its own.
 */
package com.dravator.basic.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class EmulatorUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDeviceBuildIsNoEmulator() {
        // A release-signed phone fingerprint must not count as an emulator.
        ShadowBuild.setFingerprint("Xiaomi/cupid/cupid:13/TKQ1.220807.001/V14.0.21:user/release-keys");
        assertFalse(EmulatorUtils.isEmulator(context));
    }

    @Test
    public void anEmulatorImageIsKnownByItsNames() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys");
        assertTrue(EmulatorUtils.isEmulator(context));
        // The reset clears the emulator fingerprint, so only the hardware value decides the second
        // check.
        ShadowBuild.reset();
        ShadowBuild.setHardware("ranchu");
        assertTrue(EmulatorUtils.isEmulator(context));
    }
}
