package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

internal object ExamenForm220RequestClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
