/*
 * Runs a local HTTP server on the device that either serves files from the app's web folder or
 * forwards requests to a remote target. Every GET or POST goes to toRequest, which reparses the
 * "web.json" asset and asks getMatcherResult whether the path matches a rule. A matched path is
 * rewritten and appended to the rule's target, and sendNet relays it with its query, headers and
 * POST body, buffering the whole upstream reply before writing it back. Unmatched paths are read
 * from the web folder, but only after a check that they stay inside it. The static port is shared
 * by all instances and raised when binding fails.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.net.Uri;

import cc.velnomex.kymeditation.fennotra.model.bean.MatcherBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatcherResultBean;

import com.dalnotra.kotlin.utils.Storage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.callback.HttpConnectCallback;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.dalnotra.kotlin.utils.JLog;

public class UrlProxy {

    /**
     * Starting port; the error callback increments it, so the value is shared by every instance
     * and keeps its raised value after a retry.
     */
    static int port = 5000;
    private AsyncServerSocket asyncServerSocket;
    /**
     * Must run before requests arrive, because it initializes Storage, which toRequest reads for
     * the web folder. When the port is taken, the server is stopped, port is raised and initProxy
     * is called again after 400 ms. Ports 5000 through 5010 are tried; the failure at 5010 moves
     * port to 5011, and 11 > 10 stops the retries.
     */
    public void initProxy(Context cxt) {
        Storage.getInstance().init(cxt);
        AsyncHttpServer server = new AsyncHttpServer();
        server.setErrorCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception e) {
                String message = e.getMessage();
                // Only a bind conflict leads to a retry; any other server error is ignored here.
                if (message != null && message.contains("Address already in use")) {
                    port++;
                    server.stop();

                    if (port - 5000 > 10) return;
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                            .subscribe(l -> initProxy(cxt));
                }
            }
        });
        // "/.*" matches every path, so all GET and POST requests take the same route through
        // toRequest.
        server.get("/.*", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                toRequest(cxt, request, response);
            }
        });

        server.post("/.*", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                toRequest(cxt, request, response);
            }
        });

        asyncServerSocket = server.listen(port);
    }

    /**
     * The rule list is parsed again on every request. An unmatched path whose file cannot be
     * opened still reaches sendNet, which answers 404 because an unmatched result carries no URL.
     */
    private void toRequest(Context context, AsyncHttpServerRequest request,
                           AsyncHttpServerResponse response) {
        Gson gson = new Gson();
        String jsonConfig = CUtils.getFromAssets(context, "web.json");
        List<MatcherBean> list = gson.fromJson(jsonConfig, new TypeToken<List<MatcherBean>>() {
        }.getType());

        MatcherResultBean matcherResultBean = getMatcherResult(list, request.getPath());

        if (!matcherResultBean.isMatch()) {
            String webFolder = String.valueOf(Storage.getInstance().getWebHtmlFile());
            String file = webFolder + request.getPath();
            // Rejects paths such as "/../x" that resolve outside the web folder, before any file
            // is opened.
            if (!isInsideFolder(webFolder, file)) {
                response.code(404);
                response.end();
                return;
            }
            String contentType = AsyncHttpServer.getContentType(file);
            response.setContentType(contentType);
            InputStream inputStream = CUtils.getInputStream(file);
            try {
                if (inputStream != null) {
                    // The byte count the stream reports as available is used as the response
                    // length.
                    int available = inputStream.available();
                    response.sendStream(inputStream, available);
                } else {
                    sendNet(matcherResultBean, request, response);
                }
            } catch (IOException e) {
                sendNet(matcherResultBean, request, response);
                e.printStackTrace();
            }
        } else {
            sendNet(matcherResultBean, request, response);
        }
    }

    /**
     * Canonical paths resolve ".." segments and symlinks before comparing. The separator is
     * appended so that folder "/web" does not accept "/webdata/x". The folder itself counts as
     * inside, and a resolution failure counts as outside.
     */
    private boolean isInsideFolder(String folder, String file) {
        try {
            String folderPath = new File(folder).getCanonicalPath();
            String filePath = new File(file).getCanonicalPath();
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            return filePath.equals(folderPath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private MatcherResultBean getMatcherResult(List<MatcherBean> matcherList, String path) {
        MatcherResultBean matcherResultBean = new MatcherResultBean();
        if (matcherList != null && matcherList.size() > 0) {
            for (int i = 0; i < matcherList.size(); i++) {
                MatcherBean bean = matcherList.get(i);
                Matcher matcher = matcher(bean.getRegex(), path);
                if (matcher.find()) {
                    matcherResultBean.setChangeOrigin(bean.isChangeOrigin());
                    matcherResultBean.setMatch(true);
                    List<MatcherBean.PathRewrite> pathList = bean.getPathRewrite();
                    if (pathList != null && pathList.size() > 0) {
                        for (MatcherBean.PathRewrite pathRewrite : pathList) {
                            String regex = pathRewrite.getRegex();
                            String replacement = pathRewrite.getReplacement();
                            Matcher pathMatcher = matcher(regex, path);
                            path = pathMatcher.replaceFirst(replacement);
                        }

                    }
                    // Target and path are joined without a separator, so one of them must supply
                    // the slash.
                    matcherResultBean.setUrl(bean.getTarget() + path);
                    return matcherResultBean;
                }
            }
        }
        matcherResultBean.setMatch(false);
        return matcherResultBean;
    }

    /**
     * The pattern is compiled on each call; an invalid regex throws PatternSyntaxException to the
     * caller.
     */
    private Matcher matcher(String regex, String input) {
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(input);
    }

    /**
     * Copies the incoming query, method and headers onto the target URL. Only a POST forwards its
     * body. A result without a URL gets a 404.
     */
    private void sendNet(MatcherResultBean url, AsyncHttpServerRequest request,
                         final AsyncHttpServerResponse asyncHttpServerResponse) {
        JLog.d("sendNet");
        if (url.getUrl() == null) {
            asyncHttpServerResponse.code(404);
            asyncHttpServerResponse.end();
            return;
        }
        Uri uri = Uri.parse(url.getUrl());
        Multimap query = request.getQuery();
        Set<String> queryNames = query.keySet();
        Iterator<String> iterator = queryNames.iterator();
        Uri.Builder builder = uri.buildUpon();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // getString yields a single value per key, so a repeated query key is forwarded once.
            String value = query.getString(key);
            builder.appendQueryParameter(key, value);
        }
        Uri uri1 = builder.build();
        String method = request.getMethod();
        AsyncHttpRequest asyncHttpRequest
                = new AsyncHttpRequest(uri1, method, request.getHeaders());

        if (url.isChangeOrigin()) {
            // Gives the upstream server its own host name instead of the one the client sent to
            // the proxy.
            asyncHttpRequest.getHeaders().set("host", uri1.getHost());
        }

        if (method != null && (method.equalsIgnoreCase("POST"))) {
            asyncHttpRequest.setBody(request.getBody());
        }

        AsyncHttpClient.getDefaultInstance()
                .execute(asyncHttpRequest, new HttpConnectCallback() {
                    @Override
                    public void onConnectCompleted(Exception ex, AsyncHttpResponse response) {
                        ByteBufferList byteBufferList = new ByteBufferList();
                        // A failed connection or a missing response is answered with 502.
                        if (ex != null || response == null) {
                            asyncHttpServerResponse.code(502);
                            asyncHttpServerResponse.end();
                            return;
                        }
                        try {
                            // Runs once the upstream body has fully arrived. It copies the status
                            // code and, if present, Content-Type; no other upstream header is
                            // passed on. It then sends the buffered bytes as one stream.
                            response.setEndCallback(new CompletedCallback() {
                                @Override
                                public void onCompleted(Exception e) {
                                    asyncHttpServerResponse.code(response.code());
                                    String contentType = response.headers().get("Content-Type");
                                    if (contentType != null) {
                                        asyncHttpServerResponse.setContentType(contentType);
                                    }
                                    byte[] bytes = byteBufferList.getAllByteArray();
                                    ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                                    asyncHttpServerResponse.sendStream(inputStream, bytes.length);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            response.setDataCallback(new DataCallback() {

                                @Override
                                public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList bb) {
                                    // Collects each chunk into the buffer created for this
                                    // response, which the end callback drains.
                                    byteBufferList.add(bb);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
