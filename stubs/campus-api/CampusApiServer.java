// Stand-in for the campus server: the POST endpoints under /api/v1 that the app calls, answered from a JSON data file.
package campusapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.NoSuchElementException;

public class CampusApiServer {
    private final JsonObject data;

    private CampusApiServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Serves the data file on 127.0.0.1; port 0 picks a free port.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        CampusApiServer api = new CampusApiServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/", api::handle);
        server.start();
        return server;
    }

    /**
     * Arguments: port (8080) and data file (stubs/campus-api/campus-data.json).
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/campus-api/campus-data.json"));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestURI().getPath(), JsonParser.parseString(body).getAsJsonObject());
        } catch (NoSuchElementException e) {
            status = 404;
            answer = new JsonObject();
            answer.addProperty("error", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = new JsonObject();
            answer.addProperty("error", "bad request: " + e);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject query) {
        String id = query.get("student_id").getAsString();
        JsonObject student = null;
        for (JsonElement e : data.getAsJsonArray("students")) {
            if (e.getAsJsonObject().get("student_id").getAsString().equals(id)) {
                student = e.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        if (path.equals("/api/v1/checkStudent")) {
            String idNumber = query.get("IDNumber").getAsString();
            String card = student == null ? "" : student.get("idCard").getAsString();
            answer.addProperty("result", student != null && card.substring(card.length() - 6).equalsIgnoreCase(idNumber));
            return answer;
        }
        if (student == null) {
            throw new NoSuchElementException("unknown student " + id);
        }
        LocalDate today = LocalDate.now();
        JsonObject current = currentTerm(today);
        switch (path) {
            case "/api/v1/student":
                return student.getAsJsonObject("info");
            case "/api/v1/student/availableTerms":
                JsonArray terms = new JsonArray();
                for (JsonElement e : student.getAsJsonArray("terms")) {
                    JsonObject term = new JsonObject();
                    term.add("year", e.getAsJsonObject().get("year"));
                    term.add("term", e.getAsJsonObject().get("term"));
                    terms.add(term);
                }
                answer.add("terms", terms);
                answer.addProperty("week", week(current, today));
                return answer;
            case "/api/v1/student/curriculums":
                int week = query.has("week") ? Integer.parseInt(query.get("week").getAsString()) : week(current, today);
                LocalDate monday = firstMonday(current).plusWeeks(week - 1);
                JsonArray courses = new JsonArray();
                for (JsonElement e : list(student, current, "courses")) {
                    JsonObject course = e.getAsJsonObject().deepCopy();
                    int from = course.remove("from").getAsInt();
                    int to = course.remove("to").getAsInt();
                    if (from <= week && week <= to) {
                        LocalDate day = monday.plusDays(course.get("weekDay").getAsInt() - 1);
                        course.addProperty("month", day.getMonthValue());
                        course.addProperty("day", day.getDayOfMonth());
                        courses.add(course);
                    }
                }
                answer.add("curriculums", courses);
                answer.addProperty("week", week);
                return answer;
            case "/api/v1/student/exams":
            case "/api/v1/student/grades":
                String key = path.substring(path.lastIndexOf('/') + 1);
                JsonObject term = query.has("year") && query.has("term") ? query : current;
                answer.add(key, list(student, term, key));
                answer.add("year", term.get("year"));
                answer.add("term", term.get("term"));
                return answer;
            default:
                throw new NoSuchElementException("unknown endpoint " + path);
        }
    }

    /**
     * The latest term whose first Monday is not after today, else the first term.
     */
    private JsonObject currentTerm(LocalDate today) {
        JsonArray terms = data.getAsJsonArray("terms");
        JsonObject current = terms.get(0).getAsJsonObject();
        for (JsonElement e : terms) {
            LocalDate start = firstMonday(e.getAsJsonObject());
            if (!start.isAfter(today) && (firstMonday(current).isAfter(today) || start.isAfter(firstMonday(current)))) {
                current = e.getAsJsonObject();
            }
        }
        return current;
    }

    private static LocalDate firstMonday(JsonObject term) {
        return LocalDate.parse(term.get("firstMonday").getAsString());
    }

    /**
     * Teaching week of the day in the term, kept within 1..the term's weeks.
     */
    private static int week(JsonObject term, LocalDate day) {
        long week = Math.floorDiv(ChronoUnit.DAYS.between(firstMonday(term), day), 7) + 1;
        return (int) Math.max(1, Math.min(week, term.get("weeks").getAsInt()));
    }

    /**
     * The student's entries under key for the given term, or an empty list.
     */
    private static JsonArray list(JsonObject student, JsonObject term, String key) {
        for (JsonElement e : student.getAsJsonArray("terms")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("year").getAsString().equals(term.get("year").getAsString())
                    && t.get("term").getAsString().equals(term.get("term").getAsString()) && t.has(key)) {
                return t.getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }
}
