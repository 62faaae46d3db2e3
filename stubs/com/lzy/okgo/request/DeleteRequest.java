// Stand-in for OkGo 2.x DeleteRequest; the library is not served.
package com.lzy.okgo.request;

/**
 * DELETE 请求
 */
public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
        method = "DELETE";
    }
}
