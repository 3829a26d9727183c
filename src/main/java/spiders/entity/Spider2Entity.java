/*
 * Registers a small tameable mob type with the mod's element list and, on the client, binds it to
 * a renderer that draws an eleven-box model with one texture. initElements builds the EntityType
 * into the static entity field, which both CustomEntity constructors and the breeding method read,
 * so it must run before any instance is made. CustomEntity sets up goals and attributes, refuses
 * some damage, and handles player interaction: one specific item heals an owned spider or gives a
 * wild one a one-in-three chance of taming. Every interaction then passes both entities, the
 * position and the world to WalkToSit2Procedure.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.WalkToSit2Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider2Entity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs; the packet constructor and func_90011_a both read it, so
	 * neither works before registration.
	 */
	public static EntityType entity = null;
	public Spider2Entity(SpidersRebornModElements instance) {
		super(instance, 6);
		// Registering this instance on the mod event bus is what lets the @SubscribeEvent method
		// registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The same CustomEntity::new reference resolves to the (type, world) constructor for the
		// factory argument and to the packet constructor for setCustomClientFactory, chosen by the
		// functional interface each one expects.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.5f, 0.5f)
				.func_206830_a("spider_2").setRegistryName("spider_2");
		// A supplier is stored instead of the value, so whatever entity holds when the list is
		// read is what gets returned.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer returns the same texture location for every instance, so all
		// spiders of this type look identical.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelAtala(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("spiders_reborn:textures/aa.png");
					}
				});
	}
	public static class CustomEntity extends TameableEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet contents are ignored; this delegates with the static entity type and so
			// relies on initElements having set it.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what lets the client rebuild the entity through the
			// custom client factory set at registration.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Calling super first keeps any base goals. Priority 5 goes into field_70715_bh while
			// all the others go into field_70714_bg, and within a selector lower numbers take
			// precedence.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1,
					new FollowOwnerGoal(this, (double) 1, 10.0F, 2.0F, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(3, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new OwnerHurtTargetGoal(this));
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this, new Class[0]).func_220794_a(new Class[]{this.getClass()}));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up in the Forge registry on each call, and the same sound is
			// returned whatever DamageSource is passed.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		// Ignores damage from arrows, potions and a few environmental damage sources
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The projectile checks test by type, so subclasses of ArrowEntity and PotionEntity
			// are refused too; the other four compare by identity against the shared DamageSource
			// constants, and anything else reaches super.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs skip all custom handling and go straight to super.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				retval = (this.func_70909_n() && this.func_152114_e(sourceentity)) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					// If the entity is owned but func_152114_e fails for this player, no inner
					// branch runs and retval keeps its initial true.
					if (this.func_152114_e(sourceentity)) {
						// Both heal branches need the matching item and current value below
						// maximum. An item with func_219971_r heals by its food value, while the
						// second branch heals a flat 4, so which one runs depends only on that
						// single accepted item.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) 4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					// The item is used up before the roll. nextInt(3) == 0 wins one time in three,
					// and a true from onAnimalTame vetoes taming even on a win. Either way a
					// status byte is sent and func_110163_bv is called.
					this.func_175505_a(sourceentity, itemstack);
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory
							.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// func_110163_bv runs here only when super reported the interaction as
					// handled.
					if (retval)
						this.func_110163_bv();
				}
			}
			// This runs after every branch, on both sides, including the spawn-egg path, so the
			// procedure fires on each interaction whatever retval is.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			// This local shadows the static entity field, so inside this method entity means this
			// instance, not the type.
			Entity entity = this;
			World world = this.field_70170_p;

 { 
								// The map keys are the names the procedure reads its inputs by;
								// the coordinates are stored as boxed doubles.
								Map<String, Object> $_dependencies = new HashMap<>();
								$_dependencies.put("entity", entity);
								$_dependencies.put("sourceentity", sourceentity);
								$_dependencies.put("x", x);
								$_dependencies.put("y", y);
								$_dependencies.put("z", z);
								$_dependencies.put("world", world);
								WalkToSit2Procedure.executeProcedure($_dependencies);
							}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// The first three values are set only if the attribute exists. field_111264_e is added
			// when absent, so the unconditional call that sets it to 3 never dereferences null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
			this.func_110148_a(SharedMonsterAttributes.field_111263_d)
					.func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
			this.func_110148_a(SharedMonsterAttributes.field_111267_a)
					.func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
			this.func_110148_a(SharedMonsterAttributes.field_188791_g)
					.func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
		// The offspring is built from the static type in this world and cast to CustomEntity; the
		// ageable partner argument is not used.
		CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
		return retval;
	}

		public boolean func_70877_b(ItemStack stack) {
			// A null stack is rejected before any item is read.
			if (stack == null) {
				return false;
			}
			// Only the item is compared, against a fresh one-item stack of Items.field_151078_bh,
			// so stack count and other stack data never affect the result.
			if (new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b()) {
				return true;
			}
			return false;
		}
	}

	public static class ModelAtala extends EntityModel<Entity> {
		public ModelRenderer Miercoles;
		public ModelRenderer Diciembre;
		public ModelRenderer Viernes;
		public ModelRenderer Martes;
		public ModelRenderer Enero;
		public ModelRenderer skere;
		public ModelRenderer ekhere;
		public ModelRenderer lunes;
		public ModelRenderer Domingo;
		public ModelRenderer epkere;
		public ModelRenderer Sabado;
		public ModelAtala() {
			// The texture offsets passed to the boxes below are read against these 64 by 32
			// dimensions, so the texture file must match this layout.
			field_78090_t = 64;
			field_78089_u = 32;

			// Each part takes a texture offset, gets its pivot from func_78793_a, then a box added
			// at the pivot origin. Eight parts are identical 2x4x2 boxes at y 20 that differ only
			// in offset and pivot. ekhere (6x2x6), epkere (5x5x5) and skere (5x4x3) are the larger
			// ones.
			Sabado = new ModelRenderer(this, 5, 26);
			Sabado.func_78793_a(-2.37f, 20f, -4.83f);
			Sabado.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			lunes = new ModelRenderer(this, 25, 12);
			lunes.func_78793_a(4.2f, 20f, 0f);
			lunes.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			Domingo = new ModelRenderer(this, 0, 19);
			Domingo.func_78793_a(-3.5f, 20f, -2.5f);
			Domingo.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			Miercoles = new ModelRenderer(this, 25, 19);
			Miercoles.func_78793_a(4.2f, 20f, -2.53f);
			Miercoles.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			Diciembre = new ModelRenderer(this, 5, 4);
			Diciembre.func_78793_a(-2.83f, 20f, 2.77f);
			Diciembre.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			Martes = new ModelRenderer(this, 20, 26);
			Martes.func_78793_a(3.23f, 20f, -5.1f);
			Martes.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			ekhere = new ModelRenderer(this, 38, 16);
			ekhere.func_78793_a(-1.67f, 20f, -2.93f);
			ekhere.func_228301_a_(0f, 0f, 0f, 6f, 2f, 6f, 0f);

			Viernes = new ModelRenderer(this, 20, 4);
			Viernes.func_78793_a(3.67f, 20f, 2.7f);
			Viernes.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			Enero = new ModelRenderer(this, 0, 12);
			Enero.func_78793_a(-3.5f, 20f, 0f);
			Enero.func_228301_a_(0f, 0f, 0f, 2f, 4f, 2f, 0f);

			epkere = new ModelRenderer(this, 40, 3);
			epkere.func_78793_a(-1f, 17f, 2f);
			epkere.func_228301_a_(0f, 0f, 0f, 5f, 5f, 5f, 0f);

			skere = new ModelRenderer(this, 43, 25);
			skere.func_78793_a(-1f, 18f, -6f);
			skere.func_228301_a_(0f, 0f, 0f, 5f, 4f, 3f, 0f);
		}

		@Override
		public void func_225598_a_(MatrixStack ms, IVertexBuilder vb, int light, int overlay, float red, float green, float blue, float alpha) {
			// All eleven parts are drawn in a fixed order with the caller's light, overlay and
			// colour. None has a parent, so each is placed only by its own pivot.
			Sabado.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			lunes.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Domingo.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Miercoles.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Diciembre.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Martes.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			ekhere.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Viernes.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			Enero.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			epkere.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
			skere.func_228309_a_(ms, vb, light, overlay, red, green, blue, alpha);
		}
		public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}
	}
}
