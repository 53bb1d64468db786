package com.jallenia.zoo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.game.framework.IAPWrapper;
import com.game.framework.PluginWrapper;
import com.game.framework.UserWrapper;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as it runs: the game's server on a free loopback port, its URLs in the
 * meta-data, then StartActivity. Results are read from the log where the game gets them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final User USER = new User("u1", "tok", "sess", 2, "fb1", "line1");
	protected static final Server SERVER = new Server("S1", "Lion", "s1.zoo.test", "9000", "1", "zoo", "none");
	protected static final String LOGIN_OK = "{\"status\":\"ok\",\"common\":{\"uid\":\"900\"},\"ext\":\"e1\"}";

	/** Path to body that the server answers; a path without one answers 500. */
	protected final Map<String, String> answers = new HashMap<>();
	/** Path and body of each request that the server got. */
	protected final List<String> requests = new CopyOnWriteArrayList<>();
	protected HttpServer server;
	protected ActivityController<StartActivity> controller;
	protected StartActivity activity;

	@Before
	public void startApp() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			String body = answers.get(path);
			byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
			exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		String base = "http://localhost:" + server.getAddress().getPort();
		Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.jallenia.zoo").applicationInfo.metaData;
		metaData.putString(UserWrapper.LOGIN_CHECK_URL, base + "/login");
		metaData.putString(IAPWrapper.ORDER_URL, base + "/order");
		answers.put("/login", LOGIN_OK);
		// Static state that outlives a test, as a new process would have it.
		Field receiver = AndroidTools.class.getDeclaredField("batteryReceiver");
		receiver.setAccessible(true);
		receiver.set(null, null);
		PluginWrapper.setActivityCallback(null);
		GDSDK.setPlayer(null, null);
		GDSDK.setMemberCenterLogout(false);
		GDSDK.setPaid(false, 0);
		controller = Robolectric.buildActivity(StartActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	protected static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the tag has logged the message, as the answer comes back. */
	protected static void waitFor(String tag, String msg) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			idle();
			if (log(tag).contains(msg)) return;
			Thread.sleep(10);
		}
		fail(msg + " not in " + tag + ": " + log(tag));
	}

	/** The player signs in on the SDK and the game's server accepts the login. */
	protected void login() throws InterruptedException {
		GDSDK.setPlayer(USER, SERVER);
		activity.getUserPlugin().login();
		waitFor("UserWrapper", "onActionResult 2 e1");
	}
}
