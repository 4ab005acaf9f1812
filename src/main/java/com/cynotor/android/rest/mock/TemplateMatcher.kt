/*
 * Returns the first mock pair in list order whose method and path equal an OkHttp request's. Each
 * query parameter in the template must appear verbatim in the request query, and extra request
 * parameters are allowed.
 */
package com.cynotor.android.rest.mock

import okhttp3.Request

object TemplateMatcher {

    fun findMatchingTemplate(request: Request, templates: List<MockDataPair>): MockDataPair? {

        templateLoop@ for (template in templates) {
            if (template.request.method != request.method) {
                continue
            }
            // Example: template "/a/b?x=1" compares "/a/b" with the path rebuilt from segments,
            // and request "/a/b?y=2&x=1" matches.
            if (template.request.url.split("?")[0] == this.buildPath(request.url.pathSegments)) {
                // every query parameter of the template has to be present in the request
                if (template.request.url.split("?").size != 1) {
                    for (queryParam in template.request.url.split("?")[1].split("&")) {
                        // Parameters compare as whole name=value strings, so their order is free.
                        // A request with no query fails any template that has parameters.
                        if (request.url.query?.split("&")?.contains(queryParam) != true) {
                            continue@templateLoop
                        }
                    }
                }

                return template
            }
        }

        return null
    }

    /**
     * Prefixes every segment with a slash: ["a","b"] gives "/a/b", and an empty list gives "".
     */
    fun buildPath(pathSegments: List<String>): String {

        val builder = StringBuilder()

        for (i in pathSegments.indices) {
            builder.append('/')
            builder.append(pathSegments[i])
        }

        return builder.toString()
    }
}
