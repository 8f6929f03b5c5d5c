package unnamed

class PollingFlowCollector(
    private val owner: ly1,
    private val intervalMs: Int
) : suspend (qe3) -> Unit {
    override suspend fun invoke(scope: qe3) {
        c71.p(hy1(scope, owner, 0), intervalMs, 100, owner.f.value.i)
    }
}
