/*
 * Turns a JDBC ResultSet into a T, letting SQLException propagate.
 */
package com.dalvero.GadgetsMenu.utils.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetHandler<T> {
  T handle(ResultSet resultSet) throws SQLException;
}
