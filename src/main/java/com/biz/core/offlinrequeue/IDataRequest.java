/*
 * Storage contract for offline request records: saving, updating and deleting them, and looking up
 * pending or failed ones.
 */
package com.biz.core.offlinrequeue;

import java.util.List;

public interface IDataRequest {

    boolean save(Requests requests);

    boolean update(Requests requests);

    boolean delete(Requests requests);

    Requests find();

    List<Requests> findUnexecute();

    List<Requests> findError();
}
