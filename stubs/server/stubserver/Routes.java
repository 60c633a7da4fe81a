package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's routes (see {@link StubServer}): each path the app's jobs call, answered from the
 * request and the server's state.
 */
final class Routes {

    private Routes() {
    }

    static void register(StubServer server) {
        // Version check: the newest edition published for the asked platform ("editionsItem").
        server.route("/mccommon/app/get", (request, state) -> {
            String item = request.get("editionsItem");
            JsonElement version = null;
            for (java.util.Map.Entry<String, JsonElement> e : state.getAsJsonObject("appVersions").entrySet()) {
                if (e.getKey().equalsIgnoreCase(item)) {
                    version = e.getValue();
                }
            }
            if (version == null) {
                throw new StubServer.ApiError(404, "没有找到版本信息");
            }
            return version;
        });
        // The update package that a published version's downloadAddress names: a few bytes.
        server.route("/download/app.apk", (request, state) -> new StubServer.Raw("stand-in update package"));
        HomeRoutes.register(server);
        AccountRoutes.register(server);
        FinanceRoutes.register(server);
        WalletRoutes.register(server);
        ImRoutes.register(server);
    }
}
