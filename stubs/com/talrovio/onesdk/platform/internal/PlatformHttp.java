// Stand-in for the host's login and order server: answers in process from what it is sent.
package com.talrovio.onesdk.platform.internal;

import android.text.TextUtils;

import com.talrovio.android.framework.JsonUtils;
import com.talrovio.android.framework.json.JSONObject;
import com.talrovio.onesdk.http.request.ReqSDKOrderParams;
import com.talrovio.onesdk.http.response.RespDTO;
import com.talrovio.onesdk.http.response.bean.OSCreateOrderBean;
import com.talrovio.onesdk.platform.internal.callback.OSCommonListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlatformHttp {
    public static String generateToken(String param) {
        return Base64.getEncoder().encodeToString(param.getBytes(StandardCharsets.UTF_8));
    }

    public static void loginVerify(String url, String token, OSCommonListener listener) {
        JSONObject param = JsonUtils.parseObject(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
        String gameId = param.getString("game_id");
        String sid = param.getString("sid");
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(sid)) {
            listener.onFinish(new RespDTO(400, (TextUtils.isEmpty(gameId) ? "game_id" : "sid") + " is empty", null));
            return;
        }
        String accountId = gameId + "-" + sid;
        PlatformData.getInstance().getGameData().setData("account_id", accountId);
        listener.onFinish(new RespDTO(200, "ok", Collections.singletonMap("account_id", accountId)));
    }

    public static void getOrderIdOther(ReqSDKOrderParams params, OSCommonListener listener) {
        int amount = params.getAmount();
        if (amount <= 0 || TextUtils.isEmpty(params.getProductId())) {
            listener.onFinish(new RespDTO(400, "an order needs an amount above 0 and a product id", null));
            return;
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        String accountId = PlatformData.getInstance().getGameData().getAccountId();
        String extra = JsonUtils.toJSONString(Map.of("sign", md5(orderId + amount + accountId),
                "amount", String.format(Locale.ROOT, "%.2f", amount / 100.0)));
        listener.onFinish(new RespDTO(200, "ok", new OSCreateOrderBean(orderId, amount, params.getProductId(), extra)));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
