package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.ClassFeatureDao
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.virtualobjects.AddClassFeatureFilterVO
import site.com.br.rpg.utils.ResourceHelper
import java.lang.reflect.Type

/**
 * Obtenção de dados do banco de dados referentes a Caracteristica de Classes.
 */
object ClassFeatureDataSource {

    /**
     * The DAO is read from AppDatabase.getDatabase() on every access and never cached here.
     */
    private val dao: ClassFeatureDao
        get() = AppDatabase.getDatabase().getClassFeatureDao()

    /**
     * Busca uma caracteristica de Classe pelo seu UUID.
     * @param uuid UUID da caracteristica de classe procurada.
     * @return A caracteristica de classe procurada.
     */
    fun findByUuid(uuid: String): LiveData<ClassFeature?> {
        // An identity map, so the caller gets a new LiveData that mirrors the DAO's.
        return Transformations.map(dao.findClassFeatureLiveData(uuid)) { classFeature -> classFeature }
    }

    /**
     * Executa uma busca de Caracteristicas de Classes na base por parte do seu nome ou descrição.
     * @param liveData Objeto contendo os parametros da pesquisa.
     * @return Lista de Caracteristicas de Classes que atendem aos critérios de busca.
     */
    fun findByFilter(liveData: LiveData<AddClassFeatureFilterVO>): LiveData<List<ClassFeature>?> {
        // Each new filter drops the previous query. The language is lowercased before it reaches
        // the DAO.
        return Transformations.switchMap(liveData) { args ->
            val language = args.language.toLowerCase()
            Transformations.map(dao.findClassFeaturesLiveData(args.text, language, args.classe)) { list -> list }
        }
    }

    /**
     * Faz uma busca por Caracteristica de classe por UUID e devolve um LiveData contendo o objeto se encontrá-lo neste processo.
     * @param uuidLiveData LiveData contendo o UUID da caracteristica de classe procurada.
     */
    fun findByUuidLive(uuidLiveData: LiveData<String>): LiveData<ClassFeature?> {
        // Each new emitted string replaces the previous DAO query. That string is passed to the
        // by-name lookup.
        return Transformations.switchMap(uuidLiveData) { uuid ->
            Transformations.map(dao.findClassFeatureByNameLiveData(uuid)) { item -> item }
        }
    }

    /**
     * Localiza o uuid de uma caracteristica de classe e devolve o seu nome em um campo LiveData.
     * @param uuidLiveData LiveData contendo o uuid da caracteristica de classe procurada.
     */
    fun findUuidLive(uuidLiveData: LiveData<String>): LiveData<String?> {
        return Transformations.switchMap(uuidLiveData) { uuid ->
            Transformations.map(dao.findClassFeatureNameLiveData(uuid)) { item -> item }
        }
    }

    /**
     * Lista os uuids de todas as caracteristica de classe na base.
     */
    fun findAllUuids(): LiveData<String?> {
        return Transformations.map(dao.findAllClassFeatureNamesLiveData()) { items -> items }
    }

    /**
     * Verifica se uma caracteristica de classe existe ou não na base de dados.
     * @param uuid UUID a ser procurado.
     */
    fun checkExists(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            // A null or blank uuid returns "" without querying, so callers read a blank result as
            // not found.
            if (uuid.isNullOrBlank())
                ""
            else
                if (dao.findClassFeature(uuid)?.uuid == uuid) uuid else ""
        }
    }

    /**
     * Verifica se uma caracteristica de classe foi alterada pelo usuário. Usado antes de alguns processos de atualização de dados.
     * @param uuid UUID a ser procurado.
     */
    fun checkCustomized(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            if (uuid.isNullOrBlank())
                ""
            else {
                val classFeature: ClassFeature? = dao.findClassFeature(uuid)
                // Returns the uuid only when a stored row matches and is customized. In every
                // other case it returns "".
                if (classFeature?.uuid == uuid && classFeature?.customized == true) uuid else ""
            }
        }
    }

    /**
     * Salva uma lista de Caracteristicas de Classes na base de dados.
     * Caso seja um item novo, ela é cadastrada normalmente.
     * @param itens lista com as Caracteristicas de Classe a serem salvas.
     */
    fun save(itens: List<ClassFeature>): Deferred<Unit> {
        return GlobalScope.async {
            // Tenta salvar o objeto
            val updatedItens = dao.updateAll(itens)

            // Se o objeto não existia na base é necessário cadastrá-lo
            if (updatedItens < itens.size) {
                // The whole list goes to insertAll, not only the missing items. With 3 items and 2
                // rows updated, all 3 are passed to insertAll.
                dao.insertAll(itens)
            }
        }
    }

    /**
     * Salva uma caracteristica de classe.
     * @param item item a ser salvo.
     */
    fun saveIfAbsent(item: ClassFeature): Deferred<Unit> {
        return GlobalScope.async {
            // Tenta salvar o objeto
            val updatedItens = dao.update(item)

            // Se o objeto não existia na base é necessário cadastrá-lo
            if (updatedItens == 0) {
                // A zero update count means no row exists for this item, so it is inserted.
                dao.insert(item)
            }
        }
    }

    /**
     * Salva uma lista de Caracteristicas de Classes na base de dados.
     * Porém, só será salva se ela ainda não estiver na base.
     * @param itens lista com as Caracteristicas de Classe a serem salvas.
     */
    fun saveWithCheck(itens: List<ClassFeature>): Deferred<Unit> {
        return GlobalScope.async {
            for (item in itens) {
                // Items are checked and saved one at a time. Any item whose uuid already exists is
                // skipped, and a blank uuid always counts as absent.
                if (checkExists(item.uuid).await().isBlank()) {
                    // item não foi encontrado, pode cadastra-lo
                    saveIfAbsent(item).await()
                }
            }
        }
    }

    /**
     * Salva uma lista de Caracteristicas de Classes na base de dados.
     * Porém, só será atualizada se ela não tiver sido customizada por um usuário.
     * Caso seja um item novo, ela é cadastrada normalmente.
     * @param itens lista com as Caracteristicas de Classe a serem salvas.
     */
    fun saveWithCustomizationCheck(itens: List<ClassFeature>?): Deferred<Unit?> {
        return GlobalScope.async {
            // A null list saves nothing, and the Deferred completes with null.
            itens?.forEach { item ->
                if (checkCustomized(item.uuid).await().isBlank()) {
                    // item não foi encontrado ou não foi customizado, pode cadastra-lo
                    saveIfAbsent(item).await()
                }
            }
        }
    }

    /**
     * Remove uma Caracteristica de Classe da base de dados.
     * @param item item a ser removido.
     */
    fun delete(item: ClassFeature): Deferred<Unit> {
        return GlobalScope.async {
            dao.delete(item)
        }
    }

    /**
     * Caso a base não esteja na versão mais recente,
     * atualiza a base de Caracteristicas de Classes com os dados distribuidos no APK.
     * @param context contexto para recuperar a string do arquivo.
     * @param dataVersion versão atual do pacote de dados do app.
     * @param preferences implementação da interface SharedPreferences com as preferencias de utilização do app.
     */
    fun initialUpdate(context: Context, dataVersion: Int, preferences: SharedPreferences): Deferred<Unit> {
        return GlobalScope.async {
            val versionKey = "site.com.br.rpg.datasources.ClassFeatureDataSource.VERSION_CODE_CLASS_FEATURE"
            val versionCodeClassFeature: Int = preferences.getInt(versionKey, -1)

            // Strictly greater, so the same version never reloads. The -1 default makes a first
            // run with any dataVersion of 0 or more load the asset.
            if (dataVersion > versionCodeClassFeature) {
                try {
                    val text: String? = ResourceHelper.readAssetText(context, "ClassFeature.json")
                    // The TypeToken keeps the generic element type, which the runtime class of a
                    // list does not carry.
                    val type: Type = object : TypeToken<ArrayList<ClassFeature>>() {}.type
                    val classFeatures: List<ClassFeature> = Gson().fromJson(text, type)
                    save(classFeatures).await()
                    Timber.tag("INICIO").d("Atualização Inicial: Características Classes OK")
                } catch (ex: RuntimeException) {
                    Timber.tag("INICIO").d("Atualização Inicial: Características Classes NOK\n")
                    ex.printStackTrace()
                } finally {
                    val edit: SharedPreferences.Editor = preferences.edit()
                    edit.putInt(versionKey, dataVersion)
                    // apply() writes in the background and does not report a failure.
                    edit.apply()
                }
            }
        }
    }
}
