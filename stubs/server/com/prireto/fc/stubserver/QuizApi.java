// Stand-in for the app's back end: article quizzes, online exams and knowledge contests.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A paper ("quizPapers": kind article, test or competition, with the id of its article, exam or contest) holds the
 * time limit, the score of each question type and the points on offer; its questions ("quizQuestions") hold the
 * answers. A submission is graded from those answers alone: a right answer scores its type's points, a wrong one
 * counts as wrong and keeps the answer given, a missing one counts as wrong with an empty answer. Only the first
 * attempt at a paper earns points, totalIntegral * score / totalScore. Attempts are kept in "quizAttempts".
 */
final class QuizApi {
    private static final String ARTICLE = "article", TEST = "test", CONTEST = "competition";

    static void register(StubServer s) {
        s.route("GET", "article/rule", 0, r -> {
            JSONObject rule = s.find("noticeRules", "type", r.param("type"));
            if (rule == null) throw StubServer.fail(422, "30001", "规则不存在");
            return StubServer.without(rule, "type");
        });
        s.route("GET", "artileQuestion", 0, r -> paper(s, ARTICLE, r.param("articleId")));
        s.route("POST", "artileQuestion/commit", 0, r -> commit(s, r, ARTICLE, "小试牛刀"));
        s.route("GET", "artileQuestion/wrong", 0, r -> {
            JSONObject last = last(s, r.user, ARTICLE, r.param("articleId"));
            JSONArray list = last == null ? new JSONArray() : mistakes(s, last);
            JSONObject o = new JSONObject();
            o.put("hasWrong", list.isEmpty() ? "N" : "Y");
            o.put("list", list);
            return o;
        });
        s.route("GET", "test", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : rows(s, "quizPapers", p -> TEST.equals(p.getString("kind")))) {
                JSONObject row = new JSONObject();
                row.put("id", p.getString("id"));
                row.put("title", p.getString("title"));
                JSONObject last = last(s, r.user, TEST, p.getString("id"));
                if (last != null) row.put("testId", last.getString("id"));
                rows.add(row);
            }
            return StubServer.page(rows, r);
        });
        s.route("GET", "test/{id}", 0, r -> paper(s, TEST, r.path.get("id")));
        s.route("GET", "test/last", 0, r -> {
            JSONObject last = last(s, r.user, TEST, null);
            if (last == null) return null;
            int best = 0;
            for (JSONObject a : attempts(s, r.user, TEST)) best = Math.max(best, a.getIntValue("score"));
            JSONObject o = new JSONObject();
            o.put("id", last.getString("id"));
            o.put("socre", last.getIntValue("score"));
            o.put("bestScore", best);
            o.put("wrongAnswerSum", last.getIntValue("wrongCount"));
            o.put("costTime", last.getIntValue("costTime"));
            o.put("totalStudyTime", HomeApi.readSeconds(s, r.user, 0));
            return o;
        });
        s.route("GET", "test/history", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : attempts(s, r.user, TEST)) rows.add(0, StubServer.without(a, "answers", "userId"));
            return StubServer.page(rows, r);
        });
        s.route("GET", "test/wrong/{id}", 0, r -> {
            JSONObject a = s.find("quizAttempts", "id", r.path.get("id"));
            if (a == null || !r.user.getString("id").equals(a.getString("userId"))) throw StubServer.fail(422, "30004", "考试记录不存在");
            return mistakes(s, a);
        });
        s.route("POST", "test/commit", 0, r -> commit(s, r, TEST, "在线考试"));
        s.route("GET", "competition", 0, r -> {
            JSONArray list = new JSONArray();
            for (Object c : s.table("competitions")) {
                String state = state(s, r.user, (JSONObject) c);
                if (state == null) continue;
                JSONObject row = StubServer.without((JSONObject) c);
                row.put("acitve", state);
                list.add(row);
            }
            JSONObject o = new JSONObject();
            o.put("img", s.table("competitionBanner").getJSONObject(0).getString("img"));
            o.put("list", list);
            return o;
        });
        s.route("GET", "competition/{id}", 0, r -> paper(s, CONTEST, r.path.get("id")));
        s.route("POST", "competition/commit", 0, r -> commit(s, r, CONTEST, "知识竞赛"));
    }

    /** The paper as the quiz screens read it: its questions (with their answers) and its settings. */
    private static JSONObject paper(StubServer s, String kind, String id) {
        JSONObject p = setting(s, kind, id);
        List<JSONObject> qs = questions(s, kind, id);
        JSONObject rsp = StubServer.without(p, "kind");
        rsp.put("totalScore", totalScore(p, qs));
        if (CONTEST.equals(kind)) rsp.put("name", title(s, kind, p));
        JSONArray list = new JSONArray();
        for (JSONObject q : qs) list.add(StubServer.without(q, "kind", "paperId"));
        JSONObject o = new JSONObject();
        o.put("artileQuestionRsp", rsp);
        o.put("artileQuestionList", list);
        return o;
    }

    /** Grades the answers against the paper their questions belong to and keeps the attempt. */
    private static JSONObject commit(StubServer s, StubServer.Req r, String kind, String des) {
        Map<String, String> given = new HashMap<>();
        JSONArray reqs = r.body.getJSONArray("answerReqs");
        for (int i = 0; reqs != null && i < reqs.size(); i++) {
            given.put(reqs.getJSONObject(i).getString("id"), reqs.getJSONObject(i).getString("yourAnswer"));
        }
        JSONObject any = null;
        for (String id : given.keySet()) if ((any = s.find("quizQuestions", "id", id)) != null) break;
        if (any == null || !kind.equals(any.getString("kind"))) throw StubServer.fail(422, "30002", "试卷不存在");
        String paperId = any.getString("paperId");
        JSONObject p = setting(s, kind, paperId);
        if (CONTEST.equals(kind) && !"Y".equals(state(s, r.user, s.find("competitions", "id", paperId)))) {
            throw StubServer.fail(422, "30003", "竞赛未在进行中或已参赛");
        }
        List<JSONObject> qs = questions(s, kind, paperId);
        int score = 0, wrong = 0;
        JSONArray answers = new JSONArray();
        for (JSONObject q : qs) {
            String yours = given.get(q.getString("id"));
            boolean right = q.getString("answer").equals(yours);
            if (right) score += typeScore(p, q.getIntValue("type"));
            else wrong++;
            JSONObject a = new JSONObject();
            a.put("questionId", q.getString("id"));
            a.put("yourAnswer", yours == null ? "" : yours);
            a.put("isRight", right ? "Y" : "N");
            answers.add(a);
        }
        int total = totalScore(p, qs);
        int integral = last(s, r.user, kind, paperId) == null && total > 0 ? p.getIntValue("totalIntegral") * score / total : 0;
        String title = title(s, kind, p);
        if (integral > 0) s.addPoints(r.user, integral, des + "：" + title);
        JSONObject attempt = new JSONObject();
        attempt.put("id", String.valueOf(s.table("quizAttempts").size() + 1));
        attempt.put("userId", r.user.getString("id"));
        attempt.put("kind", kind);
        attempt.put("paperId", paperId);
        attempt.put("title", title);
        attempt.put("score", score);
        attempt.put("wrongCount", wrong);
        attempt.put("integral", integral);
        attempt.put("costTime", r.intParam("costTime", 0));
        attempt.put("createTime", System.currentTimeMillis());
        attempt.put("answers", answers);
        s.table("quizAttempts").add(attempt);
        return StubServer.without(attempt, "id", "userId", "kind", "paperId", "title", "costTime", "answers");
    }

    /** The questions answered wrongly or not at all in the attempt, with the answer given. */
    private static JSONArray mistakes(StubServer s, JSONObject attempt) {
        JSONArray list = new JSONArray();
        for (Object o : attempt.getJSONArray("answers")) {
            JSONObject a = (JSONObject) o;
            if ("Y".equals(a.getString("isRight"))) continue;
            JSONObject q = StubServer.without(s.find("quizQuestions", "id", a.getString("questionId")), "kind", "paperId");
            q.put("yourAnswer", a.getString("yourAnswer"));
            q.put("isRight", "N");
            q.put("createTime", attempt.getString("createTime"));
            list.add(q);
        }
        return list;
    }

    /** Y running, O entered, N starting later today, the days until it starts, or null once over and not entered. */
    private static String state(StubServer s, JSONObject user, JSONObject c) {
        long now = System.currentTimeMillis(), start = c.getLongValue("startTime");
        if (last(s, user, CONTEST, c.getString("id")) != null) return "O";
        if (now >= c.getLongValue("endTime")) return null;
        if (now >= start) return "Y";
        long days = ChronoUnit.DAYS.between(LocalDate.now(), Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate());
        return days == 0 ? "N" : String.valueOf(days);
    }

    private static JSONObject setting(StubServer s, String kind, String id) {
        for (JSONObject p : rows(s, "quizPapers", p -> kind.equals(p.getString("kind")) && p.getString("id").equals(id))) return p;
        throw StubServer.fail(422, "30002", "试卷不存在");
    }

    private static String title(StubServer s, String kind, JSONObject p) {
        return CONTEST.equals(kind) ? s.find("competitions", "id", p.getString("id")).getString("name") : p.getString("title");
    }

    private static List<JSONObject> questions(StubServer s, String kind, String paperId) {
        return rows(s, "quizQuestions", q -> kind.equals(q.getString("kind")) && q.getString("paperId").equals(paperId));
    }

    private static int typeScore(JSONObject p, int type) {
        return p.getIntValue(type == 1 ? "singleOptionScore" : type == 2 ? "multiOptionScore" : "judgeScore");
    }

    private static int totalScore(JSONObject p, List<JSONObject> qs) {
        int total = 0;
        for (JSONObject q : qs) total += typeScore(p, q.getIntValue("type"));
        return total;
    }

    /** The user's attempts of that kind, oldest first. */
    private static List<JSONObject> attempts(StubServer s, JSONObject user, String kind) {
        return rows(s, "quizAttempts", a -> kind.equals(a.getString("kind")) && user.getString("id").equals(a.getString("userId")));
    }

    /** The user's latest attempt of that kind, at the paper if one is given. */
    private static JSONObject last(StubServer s, JSONObject user, String kind, String paperId) {
        JSONObject last = null;
        for (JSONObject a : attempts(s, user, kind)) if (paperId == null || paperId.equals(a.getString("paperId"))) last = a;
        return last;
    }

    private static List<JSONObject> rows(StubServer s, String table, Predicate<JSONObject> which) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) if (which.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }
}
