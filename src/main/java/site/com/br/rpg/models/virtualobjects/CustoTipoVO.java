/*
 * Plain mutable pair of ints, custo and custoTipo, filled by the constructor and changed through
 * setters; nothing checks their range, so negative or zero values pass through unchanged.
 */
package site.com.br.rpg.models.virtualobjects;

public class CustoTipoVO {

    private int custo;
    private int custoTipo;

    public CustoTipoVO(int custo, int custoTipo) {
        this.custo = custo;
        this.custoTipo = custoTipo;
    }

    public int getCusto() {
        return custo;
    }

    public void setCusto(int custo) {
        this.custo = custo;
    }

    public int getCustoTipo() {
        return custoTipo;
    }

    public void setCustoTipo(int custoTipo) {
        this.custoTipo = custoTipo;
    }

}
