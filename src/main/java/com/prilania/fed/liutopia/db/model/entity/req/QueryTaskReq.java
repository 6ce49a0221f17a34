package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;
import java.util.List;

public class QueryTaskReq implements Serializable {
}
