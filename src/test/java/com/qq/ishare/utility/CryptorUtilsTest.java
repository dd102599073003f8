package com.qq.ishare.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The packet cipher, through libnativeencyp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptorUtilsTest {

    @Test
    public void encryptsAndDecryptsBackWithTheDefaultKeyAndASessionKey() {
        byte[] data = "header and body of a packet, 0123456789".getBytes();
        byte[] vKey = {7, 1, 9, 3, 5, 8, 2, 6, 4, 0, 11, 13, 12, 15, 14, 10};

        byte[] byDefault = CryptorUtils.encryptByDefault(data);
        assertFalse(Arrays.equals(data, byDefault));
        assertArrayEquals(data, CryptorUtils.decryptByDefault(byDefault));
        assertArrayEquals(data, CryptorUtils.decrypt(CryptorUtils.getDefaultKey2(), byDefault));

        byte[] bySession = CryptorUtils.encrypt(vKey, data);
        assertFalse(Arrays.equals(byDefault, bySession));
        assertFalse(Arrays.equals(data, CryptorUtils.decryptByDefault(bySession)));
        assertArrayEquals(data, CryptorUtils.decrypt(vKey, bySession));
    }
}
