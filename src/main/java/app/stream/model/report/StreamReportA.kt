/*
 * StreamReportA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.report

class StreamReportA
