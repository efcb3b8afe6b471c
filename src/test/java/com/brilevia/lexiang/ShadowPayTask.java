package com.brilevia.lexiang;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

/**
 * Test-only: lets a test make the Alipay stand-in answer paid (resultStatus 9000) by setting paid; otherwise
 * the stand-in itself answers. Registered for all tests in robolectric.properties (one sandbox for all).
 */
@Implements(PayTask.class)
public class ShadowPayTask {
    static volatile boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (!paid) return reflector(Real.class, real).payV2(orderInfo, showLoading);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        return result;
    }

    @ForType(PayTask.class)
    interface Real {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }
}
