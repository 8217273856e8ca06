/*
 * Stand-in for the interview API (stubs/, see README.md), which these machines can't reach. It
 * serves every endpoint that the app calls, from the interviews in a data file, and keeps what is
 * sent to it. It runs by itself as InterviewServer [port] [data file], and tests start it too.
 */
package com.synetra.talscoutlite.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterviewServer {

    private static final String PATH = "/androidapi/";

    private final HttpServer server;
    private final JsonArray interviews;

    /** What was sent: saved answers, feedback, and recordings by archive id. */
    public final List<JsonObject> answers = new CopyOnWriteArrayList<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public final Map<String, JsonObject> recordings = new ConcurrentHashMap<>();

    /** "meetId email" of each person who has finished an interview. */
    private final Set<String> finished = ConcurrentHashMap.newKeySet();

    public InterviewServer(int port, String dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            interviews = new JsonParser().parse(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        InterviewServer server = new InterviewServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/interviews.json");
        System.out.println("Interview API stand-in on " + server.url());
    }

    /** The base URL for the app's interview.api.url setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The interview with this meeting id, as the server holds it, or null. */
    public JsonObject interview(String meetId) {
        for (JsonElement interview : interviews) {
            if (meetId != null && meetId.equals(text(details(interview.getAsJsonObject()), "meetId"))) {
                return interview.getAsJsonObject();
            }
        }
        return null;
    }

    /** A live interview keeps its fields under interviewDetails, an automated one at its top. */
    private static JsonObject details(JsonObject interview) {
        return interview.has("interviewDetails") ? interview.getAsJsonObject("interviewDetails") : interview;
    }

    private static boolean automated(JsonObject interview) {
        return "Automated".equals(text(interview, "interviewType"));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject result(int success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("failed", 1 - success);
        result.addProperty("message", message);
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject request = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? form(body) : new JsonParser().parse(body).getAsJsonObject();
        String action = exchange.getRequestURI().getPath().substring(PATH.length());

        int status = 200;
        JsonObject reply;
        switch (action) {
            case "testjoininterview":
                reply = join(request);
                break;
            case "testsaveinterviewanswers":
                reply = saveAnswers(request);
                break;
            case "startrecording":
                reply = startRecording(request);
                break;
            case "stoprecording":
                reply = stopRecording(request);
                break;
            case "testfeedback":
                reply = feedback(request);
                break;
            default:
                status = 404;
                reply = result(0, "No such endpoint");
        }
        // Refusals go out as 400, but feedback, whose answer the app reads from the body alone.
        if (status == 200 && reply.get("success").getAsInt() == 0 && !action.equals("testfeedback")) {
            status = 400;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private JsonObject join(JsonObject request) {
        String meetId = text(request, "meetid");
        String email = text(request, "email");
        JsonObject interview = interview(meetId);
        if (interview == null) {
            return result(0, "No interview with this meeting id");
        }
        String role = role(interview, email);
        if (role == null) {
            return result(0, "This email is not one of the interview's people");
        }
        if (finished.contains(meetId + " " + email)) {
            return result(0, "Interview already attended");
        }

        JsonObject reply = result(1, "Success");
        reply.addProperty("opentokToken", "token-" + UUID.randomUUID());
        reply.addProperty("interviewType", text(interview, "interviewType"));
        if (automated(interview)) {
            JsonObject candidate = interview.getAsJsonArray("candidate").get(0).getAsJsonObject();
            JsonArray questions = interview.getAsJsonArray("questions");
            reply.addProperty("totalQuestion", questions.size());
            reply.add("duration", interview.get("duration"));
            reply.add("questions", questions);
            reply.add("interviewId", interview.get("interviewId"));
            reply.add("candidateName", candidate.get("name"));
            reply.add("candidateId", candidate.get("id"));
            reply.add("projectName", interview.get("projectName"));
            reply.add("sessionId", interview.get("sessionId"));
        } else {
            JsonObject user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("role", role);
            reply.add("userDetails", user);
            reply.add("interviewDetails", details(interview));
        }
        return reply;
    }

    private static String role(JsonObject interview, String email) {
        for (String role : new String[]{"interviewer", "candidate"}) {
            JsonArray people = details(interview).getAsJsonArray(role);
            for (int i = 0; people != null && i < people.size(); i++) {
                if (text(people.get(i).getAsJsonObject(), "email").equals(email)) {
                    return role;
                }
            }
        }
        return null;
    }

    private JsonObject saveAnswers(JsonObject request) {
        JsonObject store = request.getAsJsonObject("answerstore");
        for (JsonElement element : interviews) {
            JsonObject interview = element.getAsJsonObject();
            if (!automated(interview) || !interview.get("interviewId").getAsString().equals(text(store, "interviewId"))) {
                continue;
            }
            JsonObject candidate = interview.getAsJsonArray("candidate").get(0).getAsJsonObject();
            if (!text(candidate, "id").equals(text(store, "candidateId"))) {
                break;
            }
            if (!finished.add(text(interview, "meetId") + " " + text(candidate, "email"))) {
                return result(0, "Interview already attended");
            }
            answers.add(request);
            return result(1, "Answers saved");
        }
        return result(0, "No such interview or candidate");
    }

    private JsonObject startRecording(JsonObject request) {
        for (JsonElement interview : interviews) {
            String sessionId = text(details(interview.getAsJsonObject()), "sessionId");
            if (sessionId.equals(text(request, "session_id"))) {
                String archiveId = "archive-" + UUID.randomUUID();
                JsonObject recording = new JsonObject();
                recording.addProperty("session_id", sessionId);
                recording.add("roomId", request.get("roomId"));
                recording.add("role", request.get("role"));
                recordings.put(archiveId, recording);
                JsonObject reply = result(1, "Recording started");
                reply.addProperty("archiveId", archiveId);
                return reply;
            }
        }
        return result(0, "No interview with this session");
    }

    private JsonObject stopRecording(JsonObject request) {
        String archiveId = text(request, "archive_id");
        JsonObject recording = archiveId == null ? null : recordings.get(archiveId);
        if (recording == null || recording.has("stopped")) {
            return result(0, "No recording under this archive id is running");
        }
        recording.addProperty("stopped", true);
        JsonObject reply = result(1, "Recording stopped");
        reply.addProperty("archiveId", archiveId);
        return reply;
    }

    /**
     * The interviewer's feedback names the interviewer's email; the candidate's feedback rates the
     * interviewer, so the interview's candidates are the ones who finished.
     */
    private JsonObject feedback(JsonObject request) {
        String meetId = text(request, "meetid");
        JsonObject interview = interview(meetId);
        if (interview == null) {
            return result(0, "No interview with this meeting id");
        }
        feedback.add(request);
        if (request.has("overall_rating")) {
            finished.add(meetId + " " + text(request, "email"));
        } else {
            for (JsonElement candidate : details(interview).getAsJsonArray("candidate")) {
                finished.add(meetId + " " + text(candidate.getAsJsonObject(), "email"));
            }
        }
        return result(1, "Feedback saved");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonObject form(String body) throws IOException {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.addProperty(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return fields;
    }
}
