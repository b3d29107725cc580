package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * STAND-IN for the payment gateway that PaytmActivity calls: a billing service, not rebuilt. It
 * takes the order and always answers that it was not paid.
 */
public class PaymentGatewayStub {

    static final String PATH = "/transaction";

    static void register(HttpServer server) {
        server.createContext(PATH, exchange -> {
            Map<String, String> params = BackendServer.readParams(exchange);
            JsonObject answer = new JsonObject();
            answer.addProperty("ORDERID", params.getOrDefault("ORDER_ID", ""));
            answer.addProperty("TXNAMOUNT", params.getOrDefault("TXN_AMOUNT", ""));
            answer.addProperty("STATUS", "TXN_FAILURE");
            answer.addProperty("RESPMSG", "Payment not completed: no payment was taken");
            BackendServer.send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
