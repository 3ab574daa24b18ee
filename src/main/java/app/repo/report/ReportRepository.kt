/*
 * Exposes the injected ReportApi as api and adds no methods of its own.
 */
package app.repo.report

import api.endpoints.ReportApi
import com.selrevel.networking.base.BaseRepository

class ReportRepository(reportApiService: ReportApi) : BaseRepository() {
    val api = reportApiService


}
