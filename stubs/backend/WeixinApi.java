package backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the WeChat open API, a sign-in service that cannot be had: it hands out access
 * tokens, keeps for each openid a few card-package invoices drawn from the register (the cards the
 * user "chose"), and gives the details of those cards.
 */
final class WeixinApi {

    /** A chosen card, as in the chooselist answer and the getinvoicebatch request. */
    static final class Card {
        String card_id, encrypt_code;
    }

    static final class Cards {
        List<Card> item_list;
    }

    /** The invoice on a card, as in the getinvoicebatch answer. */
    static final class UserInfo {
        String title, payee, billing_code, billing_no, billing_time;
        double fee;
        String check_code;
    }

    static final class Detail {
        UserInfo user_info;
    }

    static final class Details {
        List<Detail> item_list;
    }

    private static final int CARDS_PER_USER = 2;

    private final Registry registry;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, List<Card>> cardsByOpenId = new HashMap<>();
    private final Map<String, Registry.Entry> entryByCard = new HashMap<>();

    WeixinApi(Registry registry) {
        this.registry = registry;
    }

    /** cgi-bin/token */
    Object token(Map<String, String> query) {
        // Any non-empty appid and secret pass here, so this stub hands out a token for any
        // credentials, unlike WeChat, which checks the appid and secret against a registered
        // account.
        if (!"client_credential".equals(query.get("grant_type")) || Store.empty(query.get("appid"))
                || Store.empty(query.get("secret"))) {
            return error(40013, "invalid appid");
        }
        String token = hex(32);
        tokens.add(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", token);
        // Issued tokens stay in the set for the life of this object, so this stub never lets a
        // token expire, unlike WeChat, whose access tokens stop working once the stated 7200
        // seconds have passed.
        answer.put("expires_in", 7200);
        return answer;
    }

    /** card/invoice/chooselist: the cards this openid keeps, made on its first call. */
    Object chooseList(Map<String, String> query) {
        String openId = query.get("openid");
        if (!tokens.contains(query.get("access_token"))) {
            return error(40001, "invalid credential");
        }
        if (Store.empty(openId)) {
            return error(40003, "invalid openid");
        }
        List<Card> cards = cardsByOpenId.get(openId);
        if (cards == null) {
            cards = new ArrayList<>();
            int first = Math.floorMod(openId.hashCode(), registry.entries.size());
            for (int i = 0; i < CARDS_PER_USER; i++) {
                Registry.Entry entry = registry.entries.get((first + i) % registry.entries.size());
                Card card = new Card();
                card.card_id = "card_" + entry.invoiceCode + "_" + entry.invoiceNum;
                card.encrypt_code = hex(16);
                entryByCard.put(card.card_id + " " + card.encrypt_code, entry);
                cards.add(card);
            }
            cardsByOpenId.put(openId, cards);
        }
        Cards answer = new Cards();
        answer.item_list = cards;
        return answer;
    }

    /** card/invoice/reimburse/getinvoicebatch: the invoice on each card of the request body. */
    Object invoiceBatch(String accessToken, String body) {
        if (!tokens.contains(accessToken)) {
            return error(40001, "invalid credential");
        }
        Cards request;
        try {
            request = gson.fromJson(body, Cards.class);
        } catch (JsonSyntaxException e) {
            request = null;
        }
        if (request == null || request.item_list == null || request.item_list.isEmpty()) {
            return error(47001, "data format error");
        }
        Details answer = new Details();
        answer.item_list = new ArrayList<>();
        for (Card card : request.item_list) {
            Registry.Entry entry = entryByCard.get(card.card_id + " " + card.encrypt_code);
            if (entry == null) {
                return error(40056, "invalid code: " + card.card_id);
            }
            Detail detail = new Detail();
            detail.user_info = new UserInfo();
            detail.user_info.title = entry.buyer;
            detail.user_info.payee = entry.seller;
            detail.user_info.billing_code = entry.invoiceCode;
            detail.user_info.billing_no = entry.invoiceNum;
            detail.user_info.billing_time = entry.billingDate;
            detail.user_info.fee = entry.amount;
            detail.user_info.check_code = entry.checkCode;
            answer.item_list.add(detail);
        }
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", code);
        answer.put("errmsg", message);
        return answer;
    }

    private String hex(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(Character.forDigit(random.nextInt(16), 16));
        }
        return text.toString();
    }
}
