/*
 * Checks that HttpFactory's post routes each kind of outcome to the matching NetWorkCallBack
 * method. Recorder writes a one-line summary of whichever callback ran. post sends one request and
 * waits through ServerTest.await until that summary appears. The three requests share the same
 * parameters and differ only in where they are sent.
 */
package com.example.dzh.smalltown;

import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.LoginBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest extends ServerTest {

    /** Records which callback ran and with what. */
    private static class Recorder extends NetWorkCallBack<LoginBean> {
        String result;

        @Override
        public void onSuccess(LoginBean bean) {
            result = "success " + bean.getCode() + " " + bean.getData().getPhone();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            result = "error " + errorCode;
        }

        @Override
        public void onFail(String netOff) {
            result = "fail";
        }
    }

    private String post(String url, Map<String, String> params) {
        Recorder recorder = new Recorder();
        HttpFactory.createOK().post(url, params, recorder);
        await(() -> recorder.result != null);
        return recorder.result;
    }

    @Test
    public void answersReachTheRightCallback() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000002");
        params.put("password", "654321");
        // A null value rides along with the real parameters; the first request must still succeed
        // with it present.
        params.put("nothing", null);
        assertEquals("success 00000 13800000002", post(Urls.LOGIN, params));
        assertEquals("error 404", post(Urls.IP + "rest/no/such/path", params));
        int closed;
        // Port 0 binds a free port and the try block closes it again, so nothing listens there and
        // the request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals("fail", post("http://127.0.0.1:" + closed + "/", params));
    }
}
